/*
 * Binds the views of the activity_main_test layout to typed fields, so callers can reach them
 * without their own ID lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up eleven children in a fixed order and builds the binding only if all are
 * present. A missing child stops the lookup at once and throws an exception naming that child's
 * resource ID. The binding holds plain view references and keeps no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.time.TimeAffCountDown;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

public final class MainTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwitchCompat unsafeOkHttp;

  @NonNull
  public final CustomTextView licenses;

  @NonNull
  public final CustomEditText fcmToken;

  @NonNull
  public final CustomEditText idToken;

  @NonNull
  public final TimeAffCountDown countDown;

  @NonNull
  public final ShareViewWidget shareBtn;

  @NonNull
  public final ShareViewWidget shareBtn2;

  @NonNull
  public final ShareViewWidget shareBtn3;

  @NonNull
  public final ShareViewWidget shareBtn4;

  @NonNull
  public final CustomTextView refCode;

  /**
   * Private, so only bind creates instances. The argument order must match the field order,
   * because several arguments share a type and a swap would still compile.
   */
  private MainTestBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scroll, @NonNull SwitchCompat unsafeOkHttp, @NonNull CustomTextView licenses, @NonNull CustomEditText fcmToken, @NonNull CustomEditText idToken, @NonNull TimeAffCountDown countDown, @NonNull ShareViewWidget shareBtn, @NonNull ShareViewWidget shareBtn2, @NonNull ShareViewWidget shareBtn3, @NonNull ShareViewWidget shareBtn4, @NonNull CustomTextView refCode) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.unsafeOkHttp = unsafeOkHttp;
    this.licenses = licenses;
    this.fcmToken = fcmToken;
    this.idToken = idToken;
    this.countDown = countDown;
    this.shareBtn = shareBtn;
    this.shareBtn2 = shareBtn2;
    this.shareBtn3 = shareBtn3;
    this.shareBtn4 = shareBtn4;
    this.refCode = refCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself. Attaching here would make inflate return the
    // parent, and bind would then cast the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_main_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTestBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up. When a lookup fails, the error path reports
    // exactly that ID, and it is always the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.unsafe_ok_http;
      SwitchCompat unsafeOkHttp = ViewBindings.findChildViewById(rootView, id);
      if (unsafeOkHttp == null) {
        break missingId;
      }

      id = R.id.licenses;
      CustomTextView licenses = ViewBindings.findChildViewById(rootView, id);
      if (licenses == null) {
        break missingId;
      }

      id = R.id.fcm_token;
      CustomEditText fcmToken = ViewBindings.findChildViewById(rootView, id);
      if (fcmToken == null) {
        break missingId;
      }

      id = R.id.id_token;
      CustomEditText idToken = ViewBindings.findChildViewById(rootView, id);
      if (idToken == null) {
        break missingId;
      }

      id = R.id.count_down;
      TimeAffCountDown countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ShareViewWidget shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.share_btn_2;
      ShareViewWidget shareBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn2 == null) {
        break missingId;
      }

      id = R.id.share_btn_3;
      ShareViewWidget shareBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn3 == null) {
        break missingId;
      }

      id = R.id.share_btn_4;
      ShareViewWidget shareBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn4 == null) {
        break missingId;
      }

      id = R.id.ref_code;
      CustomTextView refCode = ViewBindings.findChildViewById(rootView, id);
      if (refCode == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Otherwise this line throws
      // ClassCastException.
      return new MainTestBinding((ConstraintLayout) rootView, scroll, unsafeOkHttp, licenses, fcmToken, idToken, countDown, shareBtn, shareBtn2, shareBtn3, shareBtn4, refCode);
    }
    // The numeric ID is turned into its resource name for the message. This path always throws and
    // never returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
