/*
 * Finds the five views of the product head under a given root and exposes them as mutable fields.
 * bind creates the holder first and fills each field right after its lookup succeeds. If a later
 * lookup fails, the partly filled holder is dropped and only the exception escapes. There is no
 * inflate method here, so the caller inflates the layout and passes its root.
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
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Product summary at the top of the select-product dialog; layout layout_select_product_head.
 */
public final class SelectProductHeadBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CustomImageView image;
    public CustomTextView name;
    public CustomTextView price;
    public CustomTextView betweenPrice;
    public CustomTextView fullPrice;

    /**
     * Private, so bind is the only way to get an instance.
     */
    private SelectProductHeadBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // bind accepts any View, so a root that is not a ConstraintLayout binds without error and
        // fails only here, with ClassCastException.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static SelectProductHeadBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the message after a break names the first
        // view that was missing.
        int id;
        missingId: {
            SelectProductHeadBinding binding = new SelectProductHeadBinding(rootView);
            id = R.id.image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            binding.image = image;
            id = R.id.name;
            CustomTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            binding.name = name;
            id = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            binding.price = price;
            id = R.id.between_price;
            CustomTextView betweenPrice = ViewBindings.findChildViewById(rootView, id);
            if (betweenPrice == null) {
                break missingId;
            }
            binding.betweenPrice = betweenPrice;
            id = R.id.full_price;
            CustomTextView fullPrice = ViewBindings.findChildViewById(rootView, id);
            if (fullPrice == null) {
                break missingId;
            }
            binding.fullPrice = fullPrice;
            return binding;
        }
        // getResourceName gives the package:id/name form, so a head lacking full_price reports
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
