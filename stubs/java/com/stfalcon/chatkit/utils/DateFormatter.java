// Stand-in for ChatKit's DateFormatter (not the real library): date text for the message list and
// the day comparison that decides where date headers go.
package com.stfalcon.chatkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

    private DateFormatter() {
    }

    /** Formats the date with a SimpleDateFormat pattern; a null date gives "". */
    public static String format(Date date, String template) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(template, Locale.getDefault()).format(date);
    }

    /** True when both dates fall on the same calendar day; false when either is null. */
    public static boolean isSameDay(Date date1, Date date2) {
        // A null date gives false here, while ChatKit's isSameDay throws IllegalArgumentException
        // for a null date.
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar first = Calendar.getInstance();
        first.setTime(date1);
        Calendar second = Calendar.getInstance();
        second.setTime(date2);
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** Custom date text, e.g. for the list's date headers. */
    public interface Formatter {
        String format(Date date);
    }
}
