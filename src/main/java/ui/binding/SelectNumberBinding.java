/*
 * One class serves layouts that have three text views each. bind fills it from a view tree and
 * passes kind 1, while other callers pass their own kind to the constructor. The fields keep
 * generic names, and the getters give each layout's names for the same three objects.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

@SuppressLint("NonConstantResourceId")
public final class SelectNumberBinding {
    @NonNull
    public final CustomTextView desView;

    @NonNull
    public final CustomTextView headView;

    @NonNull
    public final CustomTextView titleView;

    /**
     * Every branch assigns the same three fields, so kind affects nothing, and neither kind nor
     * rootView is stored.
     */
    public SelectNumberBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomTextView desView,
            @NonNull CustomTextView headView,
            @NonNull CustomTextView titleView,
            int kind
    ) {
        if (kind != 1) {
            if (kind != 2) {
                this.desView = desView;
                this.headView = headView;
                this.titleView = titleView;
                return;
            }
            this.desView = desView;
            this.headView = headView;
            this.titleView = titleView;
            return;
        }
        this.desView = desView;
        this.headView = headView;
        this.titleView = titleView;
    }

    @NonNull
    public static SelectNumberBinding bind(@NonNull View rootView) {
        // id tracks the id being tried so the error names the first absent view.
        int id;
        missingId: {
            id = R.id.des;
            CustomTextView desView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            // Nested checks take the place of a chain of breaks: when des is absent, control
            // leaves the block without a break, and when head or title is absent, the break below
            // does the same.
            if (desView != null) {
                id = R.id.head;
                CustomTextView headView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                if (headView != null) {
                    id = R.id.title;
                    CustomTextView titleView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // The root must be a ConstraintLayout even though the binding does not
                        // keep it; another type throws ClassCastException.
                        return new SelectNumberBinding((ConstraintLayout) rootView, desView, headView, titleView, 1);
                    }
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The badge view (bind, kind 1) names the three views textBadge, textBadgeSmall and textIcon;
     * the number stepper (kind 2) names them add, minus and num.
     */
    public CustomTextView getTextBadge() {
        return desView;
    }

    public CustomTextView getTextBadgeSmall() {
        return headView;
    }

    public CustomTextView getTextIcon() {
        return titleView;
    }

    /**
     * getAdd, getMinus and getNum return the same objects as getTextBadge, getTextBadgeSmall and
     * getTextIcon.
     */
    public CustomTextView getAdd() {
        return desView;
    }

    public CustomTextView getMinus() {
        return headView;
    }

    public CustomTextView getNum() {
        return titleView;
    }
}
