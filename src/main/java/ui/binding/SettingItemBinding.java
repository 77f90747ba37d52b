/*
 * Holds views of two unrelated layouts in one mutable object, with each path filling its own
 * fields. Widgets that found their views themselves use the public constructor, which sets kind,
 * hint, subtitle, layout and title. bind looks up layout, point, comment and review and leaves
 * kind at 0. layout is the only field both paths fill; the other path's fields stay null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.review.ReviewWidget;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder for the setting item widget (built from views it found: kind 1) and the credit dialog description row (adapter_credit_dialog_des).
 */
public final class SettingItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public int kind;
    public CustomTextView hint;
    public CustomTextView subtitle;
    public CustomTextView title;
    /**
     * Typed View because bind stores a plain View while the constructor passes a ConstraintLayout.
     */
    public View layout;
    public CustomTextView point;
    public CustomTextView comment;
    public ReviewWidget review;

    /**
     * Used only by bind, which assigns each field as its lookup succeeds.
     */
    private SettingItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * The setting item widget's row: the end view shows the hint, the start view the subtitle and
     * the text view the title.
     */
    public SettingItemBinding(ConstraintLayout rootView, CustomTextView drawableEnd, CustomTextView drawableStart, ConstraintLayout layout, CustomTextView text, int kind) {
        this.rootView = rootView;
        // Stored as given; bind never sets it, so it stays 0 there, and it tells the two paths
        // apart only if callers pass a nonzero kind.
        this.kind = kind;
        this.hint = drawableEnd;
        this.subtitle = drawableStart;
        this.layout = layout;
        this.title = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Both paths need a ConstraintLayout root; bind accepts any View, so a different root
        // fails here with ClassCastException.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static SettingItemBinding bind(@NonNull View rootView) {
        int id;
        // Fields are looked up in the order layout, point, comment, review; a break leaves id
        // naming the first missing one, and the partly filled holder is dropped.
        missingId: {
            SettingItemBinding binding = new SettingItemBinding(rootView);
            id = R.id.layout;
            View layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.point;
            CustomTextView point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }
            binding.point = point;
            id = R.id.comment;
            CustomTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }
            binding.comment = comment;
            id = R.id.review;
            ReviewWidget review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }
            binding.review = review;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
