/*
 * Binds the three views of the activity_reset_password_firebase layout: back button, email input
 * and submit button. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each child in turn and builds the binding only when all three are found. If one is absent,
 * bind throws a NullPointerException naming its id, so callers never get a binding with null
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomImageView;

public final class ActivityResetPasswordFirebaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView backBtn;

  @NonNull
  public final CustomEditText emailInput;

  @NonNull
  public final Button submit;

  private ActivityResetPasswordFirebaseBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView backBtn, @NonNull CustomEditText emailInput, @NonNull Button submit) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emailInput = emailInput;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordFirebaseBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned just before each search is what the error path reports. If email_input is
    // absent, the search for submit never runs and the message names email_input.
    missingId: {
      id = R.id.back_btn;
      CustomImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.email_input;
      CustomEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all three lookups succeed.
      return new ActivityResetPasswordFirebaseBinding((ConstraintLayout) rootView, backBtn, emailInput, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
