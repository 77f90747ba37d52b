/*
 * Finds the four views of a share target row under its root and keeps them as mutable fields.
 * inflate builds the row from its layout, optionally adds it to a parent, and then hands the root
 * to bind. bind fills one field per successful lookup and throws on the first missing view.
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
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * One share target row (icon, label, copy icon) of the share dialogs; layout layout_share_social_item.
 */
public final class ShareSocialItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public ConstraintLayout container;
    public CustomTextView icon;
    public CustomTextView iconCopy;
    public CustomTextView label;

    private ShareSocialItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static ShareSocialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies LayoutParams; the row is added by
        // hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share_social_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a row missing a view is already in the parent when the
        // exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ShareSocialItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order container, icon, icon_copy, label, and id keeps the one in
        // progress so a break names it.
        missingId: {
            ShareSocialItemBinding binding = new ShareSocialItemBinding(rootView);
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            binding.container = container;
            id = R.id.icon;
            CustomTextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            binding.icon = icon;
            id = R.id.icon_copy;
            CustomTextView iconCopy = ViewBindings.findChildViewById(rootView, id);
            if (iconCopy == null) {
                break missingId;
            }
            binding.iconCopy = iconCopy;
            id = R.id.label;
            CustomTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            binding.label = label;
            return binding;
        }
        // getResourceName gives the package:id/name form, so a row lacking label reports that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
