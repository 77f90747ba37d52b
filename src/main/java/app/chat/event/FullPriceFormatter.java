/*
 * Turns an item's full price into text by passing its String.valueOf form to
 * ShareUtils.formatNumber.
 */
package app.chat.event;

import com.velvenex.android.model.event.EventItem;

import utils.ShareUtils;

public final class FullPriceFormatter {
    public static String formatFullPrice(EventItem item) {
        String format_currency = ShareUtils.formatNumber(String.valueOf(item.getFull_price()));
        return format_currency;
    }
}
