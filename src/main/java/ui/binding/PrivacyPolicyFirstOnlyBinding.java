/*
 * Binds the activity_privacy_policy_first_only layout's back button, web view, submit button and
 * loading view to typed fields. inflate builds the view tree and passes its root to bind, which
 * finds the four children in order. bind throws as soon as one is missing, naming its resource ID,
 * so a returned binding always holds all four.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;

public final class PrivacyPolicyFirstOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView backBtn;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button submit;

  @NonNull
  public final CustomLoading loading;

  private PrivacyPolicyFirstOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView backBtn, @NonNull WebView webView, @NonNull Button submit, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.webView = webView;
    this.submit = submit;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyFirstOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyFirstOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself, so inflate returns the layout root. With
    // attachToParent true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy_first_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyFirstOnlyBinding bind(@NonNull View rootView) {
    // Checks run in order back_btn, web_view, submit, loading. id holds the one that failed, so if
    // web_view and loading are both missing, the exception names web_view.
    int id;
    missingId: {
      id = R.id.back_btn;
      CustomImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new PrivacyPolicyFirstOnlyBinding((ConstraintLayout) rootView, backBtn, webView, submit, loading);
    }
    // The numeric ID is converted to its resource name for the exception message. This path always
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
