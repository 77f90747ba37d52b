/*
 * Binds one payment method row and exposes its image and text children. inflate creates the row
 * from adapter_payment_method, and bind finds img and then text by id, assigning each to a mutable
 * field on a binding created up front. A missing child aborts the bind with a NullPointerException
 * naming its id. getRoot casts the root to ConstraintLayout.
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
 * One payment method row (adapter_payment_method).
 */
public final class AdapterPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Public and mutable; null until bind sets them.
     */
    public CustomImageView img;
    public CustomTextView text;

    private AdapterPaymentMethodBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static AdapterPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_payment_method, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The binding exists before any lookup; if one fails, it is dropped and only the
            // exception leaves the method.
            AdapterPaymentMethodBinding binding = new AdapterPaymentMethodBinding(rootView);
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.text;
            CustomTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            binding.text = text;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
