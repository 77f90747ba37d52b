/*
 * Holds a layout root and its see-all text view together with an int kind chosen by the caller;
 * nothing here looks up views.
 */
package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvenex.android.utility.customview.view.CustomTextView;

@SuppressLint("NonConstantResourceId")
public final class MyCouponHeadBinding {
    public final int kind;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView seeAll;

    /**
     * kind is stored as given and never read in this class, and any value is accepted.
     */
    public MyCouponHeadBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomTextView seeAll,
            int kind
    ) {
        this.kind = kind;
        // Both branches assign root and seeAll identically, so any kind gives the same fields.
        if (kind != 1) {
            this.root = rootView;
            this.seeAll = seeAll;
            return;
        }
        this.root = rootView;
        this.seeAll = seeAll;
    }
}
