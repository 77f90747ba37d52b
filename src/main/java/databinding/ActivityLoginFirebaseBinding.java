/*
 * Holds typed references to the views of the activity_login_firebase layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind can also be called directly on a view inflated elsewhere. It finds each required
 * child by id and calls the private constructor only when all seven are present, so every field is
 * set once from a checked value. A missing child stops binding with a NullPointerException that
 * names that child's id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityLoginFirebaseBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the passed view to
   * ConstraintLayout, so it must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView backBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final CustomEditText emailInput;

  @NonNull
  public final CustomEditText passwordInput;

  @NonNull
  public final CustomTextView forgotPassword;

  @NonNull
  public final Button login;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityLoginFirebaseBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView backBtn, @NonNull NestedScrollView scrollView, @NonNull CustomLoading loading, @NonNull CustomEditText emailInput, @NonNull CustomEditText passwordInput, @NonNull CustomTextView forgotPassword, @NonNull Button login) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.scrollView = scrollView;
    this.loading = loading;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.forgotPassword = forgotPassword;
    this.login = login;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFirebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params for
    // the root from the parent, while the add itself is left to addView below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFirebaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves id
    // on the first view that was not found. For example, with back_btn present and scroll_view
    // absent, the message names scroll_view.
    missingId: {
      id = R.id.back_btn;
      CustomImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.email_input;
      CustomEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      CustomTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      return new ActivityLoginFirebaseBinding((ConstraintLayout) rootView, backBtn, scrollView, loading, emailInput, passwordInput, forgotPassword, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
