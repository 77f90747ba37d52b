/*
 * Binds the coupon-detail layout. inflate builds the view tree without a parent, and bind looks up
 * the nine child views in turn, stopping at the first missing one and throwing with its resource
 * name. The result keeps every view as a final non-null field next to the ConstraintLayout root,
 * which CouponDetailActivity uses as its content view.
 */
package com.velvenex.android.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.coupon.CouponHeadWidget;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.selectnumber.SelectNumberWidget;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CouponHeadWidget header;

  /**
   * Its background and settings are set by CouponDetailActivity, not here.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final CustomTextView branch;

  @NonNull
  public final CustomTextView statusText;

  /**
   * Its value is the multiplier in CouponDetailActivity.updatePrice.
   */
  @NonNull
  public final SelectNumberWidget quantityPicker;

  /**
   * Shows the total written by updatePrice, or nothing when the price is null.
   */
  @NonNull
  public final CustomTextView price;

  /**
   * A text view used as a button; updateActionButton sets its text, enabled state and listener.
   */
  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final CustomLoading loading;

  /**
   * Private, so instances come only from bind once all nine views are found.
   */
  private ActivityCouponDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CouponHeadWidget header, @NonNull WebView webView, @NonNull CustomTextView branch, @NonNull CustomTextView statusText, @NonNull SelectNumberWidget quantityPicker, @NonNull CustomTextView price, @NonNull CustomTextView actionButton, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.webView = webView;
    this.branch = branch;
    this.statusText = statusText;
    this.quantityPicker = quantityPicker;
    this.price = price;
    this.actionButton = actionButton;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params wait until the view is attached.
    View root = inflater.inflate(R.layout.activity_coupon_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, skips the return and reaches the throw, with id
    // naming the missing view.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header;
      CouponHeadWidget header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.branch;
      CustomTextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.status_text;
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.quantity_picker;
      SelectNumberWidget quantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityPicker == null) {
        break missingId;
      }

      id = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.action_button;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityCouponDetailBinding((ConstraintLayout) rootView, toolbar, header, webView, branch, statusText, quantityPicker, price, actionButton, loading);
    }
    // The full resource name, such as "package:id/web_view", identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
