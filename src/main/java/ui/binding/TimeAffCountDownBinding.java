/*
 * Holds the three text views of a countdown row; the caller finds them and passes them in, and the
 * getters below give them time-unit names.
 */
package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velvenex.android.utility.customview.view.CustomTextView;

@SuppressLint("NonConstantResourceId")
public final class TimeAffCountDownBinding {
    @NonNull
    public final CustomTextView firstView;

    @NonNull
    public final CustomTextView secondView;

    @NonNull
    public final CustomTextView thirdView;

    /**
     * Both branches assign the same fields, so kind changes nothing, and neither kind nor the
     * LinearLayoutCompat root is stored.
     */
    public TimeAffCountDownBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull CustomTextView firstView,
            @NonNull CustomTextView secondView,
            @NonNull CustomTextView thirdView,
            int kind
    ) {
        if (kind != 1) {
            this.firstView = firstView;
            this.secondView = secondView;
            this.thirdView = thirdView;
            return;
        }
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * The countdown names the three views hours, minutes and seconds, in argument order.
     */
    public CustomTextView getHours() {
        return firstView;
    }

    public CustomTextView getMinutes() {
        return secondView;
    }

    public CustomTextView getSeconds() {
        return thirdView;
    }
}
