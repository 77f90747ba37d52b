/*
 * Serves two dialogs with one holder. The public constructor takes the close, email, messenger and
 * title views that a caller already found for the contact dialog. inflate and bind work on the
 * coupon-used-failed dialog and fill only text and submit. Fields that belong to the other dialog
 * stay null either way, so callers must read only the group their dialog has.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder for the contact dialog (dialog_contact, built from views it found) and the coupon-use failure dialog (dialog_coupon_used_failed).
 */
public final class ContactDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CustomTextView close;
    public LinearLayoutCompat email;
    public LinearLayoutCompat messenger;
    public CustomTextView title;
    public CustomTextView text;
    public CustomButtonVelvenex submit;

    private ContactDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Performs no checks: rootView and the views are stored as given, and text and submit are left
     * null.
     */
    public ContactDialogBinding(View rootView, CustomTextView close, LinearLayoutCompat email, LinearLayoutCompat messenger, CustomTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.email = email;
        this.messenger = messenger;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast is a no-op because rootView is already a View, so either dialog's root type is
        // accepted.
        return (View) rootView;
    }

    @NonNull
    public static ContactDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because this inflates dialog_coupon_used_failed, a binding from inflate never has close,
        // email, messenger or title set.
        View root = inflater.inflate(R.layout.dialog_coupon_used_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Created through the private constructor; text is looked up first, so if both views
            // are missing the exception names text.
            ContactDialogBinding binding = new ContactDialogBinding(rootView);
            id = R.id.text;
            CustomTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            binding.text = text;
            id = R.id.submit;
            CustomButtonVelvenex submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            binding.submit = submit;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
