/*
 * Binds the activity_register_firebase layout, exposing the back button, email and password
 * inputs, register button and loading view as final fields. Either inflate overload inflates the
 * layout and hands its root to bind, and bind may also be called on an existing tree. bind finds
 * the five children in order and returns a binding only if all of them exist. Otherwise it throws
 * a NullPointerException naming the first missing id.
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
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomImageView;

public final class ActivityRegisterFirebaseBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; it must be a ConstraintLayout or the final cast
   * in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView backBtn;

  @NonNull
  public final CustomEditText inputEmail;

  @NonNull
  public final CustomEditText inputPassword;

  @NonNull
  public final Button register;

  @NonNull
  public final CustomLoading loading;

  private ActivityRegisterFirebaseBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView backBtn, @NonNull CustomEditText inputEmail, @NonNull CustomEditText inputPassword, @NonNull Button register, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.register = register;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params while attachToRoot stays false. Passing true
    // for attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_register_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterFirebaseBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and leaves id on the view that was missed.
    // For example, the message names input_password when back_btn and input_email were found but
    // input_password was not.
    missingId: {
      id = R.id.back_btn;
      CustomImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_email;
      CustomEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      CustomEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityRegisterFirebaseBinding((ConstraintLayout) rootView, backBtn, inputEmail, inputPassword, register, loading);
    }
    // Runs only after a break and turns the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
