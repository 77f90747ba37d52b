/*
 * Exposes the coupon detail screen's views from the activity_my_coupon_detail layout as typed
 * fields. inflate builds the layout and forwards its root to bind. bind looks up nine children in
 * a fixed order and stops at the first missing one with an exception naming its resource ID. A
 * binding is created only when every lookup succeeds, so no field is ever null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.coupon.CouponCodeWidget;
import com.velvenex.android.utility.customview.coupon.CouponHeadWidget;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * The constructor is private and bind is the sole factory, which is how the non-null guarantee on
 * every field holds.
 */
public final class MyCouponDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CouponHeadWidget layoutHead;

  @NonNull
  public final CouponCodeWidget couponCodeWidget;

  @NonNull
  public final LinearLayoutCompat layoutDetail;

  /**
   * Typed as the platform WebView, found by ID like the other children. This binding performs no
   * setup on it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final CustomTextView submit;

  @NonNull
  public final CustomTextView done;

  @NonNull
  public final CustomLoading loading;

  private MyCouponDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CouponHeadWidget layoutHead, @NonNull CouponCodeWidget couponCodeWidget, @NonNull LinearLayoutCompat layoutDetail, @NonNull WebView webView, @NonNull LinearLayoutCompat layoutBottom, @NonNull CustomTextView submit, @NonNull CustomTextView done, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutHead = layoutHead;
    this.couponCodeWidget = couponCodeWidget;
    this.layoutDetail = layoutDetail;
    this.webView = webView;
    this.layoutBottom = layoutBottom;
    this.submit = submit;
    this.done = done;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true. Attachment happens by hand
    // afterwards, because attaching during inflation would make inflate return the parent instead
    // of the layout root.
    View root = inflater.inflate(R.layout.activity_my_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponDetailBinding bind(@NonNull View rootView) {
    // id always names the view whose lookup is in progress. The error path can therefore report
    // the exact missing view: for example, if submit and loading are both absent, it reports
    // submit, since submit is checked first.
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_head;
      CouponHeadWidget layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.coupon_code_widget;
      CouponCodeWidget couponCodeWidget = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeWidget == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      LinearLayoutCompat layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.submit;
      CustomTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.done;
      CustomTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // some other type.
      return new MyCouponDetailBinding((ConstraintLayout) rootView, toolbar, layoutHead, couponCodeWidget, layoutDetail, webView, layoutBottom, submit, done, loading);
    }
    // Only reachable by breaking out of the labeled block. The numeric ID is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
