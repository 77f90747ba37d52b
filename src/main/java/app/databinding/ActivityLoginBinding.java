/*
 * Holds the login screen's seven views, all of them required. bind looks each one up under the
 * root in order, then either builds the holder with every field non-null or throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads inflate
 * activity_login and pass the root to bind, so a layout missing a view fails at inflation time
 * rather than at first use.
 */
package app.databinding;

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
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView skip;

  @NonNull
  public final Button loginFacebook;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final Button login;

  @NonNull
  public final Button register;

  @NonNull
  public final CustomTextView term;

  @NonNull
  public final CustomLoading loading;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView skip, @NonNull Button loginFacebook, @NonNull Button loginGoogle, @NonNull Button login, @NonNull Button register, @NonNull CustomTextView term, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.skip = skip;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.login = login;
    this.register = register;
    this.term = term;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, as for an activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. With attach
    // true the inflater would return the parent instead, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the failed lookup, which the code after the block
    // turns into the error message.
    missingId: {
      id = R.id.skip;
      CustomTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      Button loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      Button loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.term;
      CustomTextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with a
      // ClassCastException, after all seven views were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, skip, loginFacebook, loginGoogle, login, register, term, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
