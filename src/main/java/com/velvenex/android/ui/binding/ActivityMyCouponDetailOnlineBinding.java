/*
 * Binds the activity_my_coupon_detail_online layout to typed fields for its toolbar, a
 * MyCouponOnlineWidget and a CustomTextView with the submit ID. Unlike the QR and rabbit screens
 * it has no loading view, so bind runs only three lookups. It builds an instance only once all
 * three are found, so every instance holds non-null references.
 */
package com.velvenex.android.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.coupon.MyCouponOnlineWidget;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityMyCouponDetailOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final MyCouponOnlineWidget myCouponView;

  @NonNull
  public final CustomTextView submit;

  private ActivityMyCouponDetailOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull MyCouponOnlineWidget myCouponView, @NonNull CustomTextView submit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.myCouponView = myCouponView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponDetailOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned root is unattached and the caller has to add it to
    // a container to show it.
    View root = inflater.inflate(R.layout.activity_my_coupon_detail_online, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponDetailOnlineBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run toolbar, my_coupon_view, submit; the shared id variable records which one
    // failed, so the message names exactly that ID and no later ones are tried.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.my_coupon_view;
      MyCouponOnlineWidget myCouponView = ViewBindings.findChildViewById(rootView, id);
      if (myCouponView == null) {
        break missingId;
      }

      id = R.id.submit;
      CustomTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityMyCouponDetailOnlineBinding((ConstraintLayout) rootView, toolbar, myCouponView, submit);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
