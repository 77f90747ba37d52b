/*
 * Binds the two text views of the special-time badge from a root that is already inflated. bind
 * creates the binding first, then looks up the hours view and then the minute view, storing each
 * one as soon as it is found. If either lookup fails, control leaves the labelled block and the
 * failing id's resource name goes into a NullPointerException, so a caller never receives a
 * half-filled binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Hours and minutes of the special-time badge; layout layout_time_special.
 */
public final class TimeSpecialBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CustomTextView timeSpecialHours;
    public CustomTextView timeSpecialMinute;

    private TimeSpecialBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // The cast holds only when the layout's root is a LinearLayoutCompat; bind accepts any
        // View and does not check its type, so a different root fails here rather than in bind.
        return (LinearLayoutCompat) rootView;
    }

    @NonNull
    public static TimeSpecialBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the missing view: if
        // hours is found but minute is not, the message carries the full resource name of
        // time_special_minute.
        int id;
        missingId: {
            TimeSpecialBinding binding = new TimeSpecialBinding(rootView);
            id = R.id.time_special_hours;
            CustomTextView timeSpecialHours = ViewBindings.findChildViewById(rootView, id);
            if (timeSpecialHours == null) {
                break missingId;
            }
            binding.timeSpecialHours = timeSpecialHours;
            id = R.id.time_special_minute;
            CustomTextView timeSpecialMinute = ViewBindings.findChildViewById(rootView, id);
            if (timeSpecialMinute == null) {
                break missingId;
            }
            binding.timeSpecialMinute = timeSpecialMinute;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
