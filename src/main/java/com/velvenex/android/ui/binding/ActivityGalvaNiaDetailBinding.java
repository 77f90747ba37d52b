/*
 * Binds the payment layout. inflate builds the tree without a parent. bind then finds the toolbar,
 * the payment detail widget, the payment method widget and the loading view in that order, and
 * throws NullPointerException naming the first one missing. Every view is kept as a final non-null
 * field beside the ConstraintLayout root.
 */
package com.velvenex.android.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.payment.PaymentMethodWidget;
import com.velvenex.android.utility.customview.payment.PaymentWidget;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityGalvaNiaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final PaymentWidget paymentDetail;

  @NonNull
  public final PaymentMethodWidget payment;

  @NonNull
  public final CustomLoading loading;

  /**
   * Private, so a binding exists only after all four views were found.
   */
  private ActivityGalvaNiaDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull PaymentWidget paymentDetail, @NonNull PaymentMethodWidget payment, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.paymentDetail = paymentDetail;
    this.payment = payment;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalvaNiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so root layout params are not applied until the view is attached.
    View root = inflater.inflate(R.layout.activity_galva_nia_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGalvaNiaDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id set to the missing view's id for the message
    // below.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.payment_detail;
      PaymentWidget paymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetail == null) {
        break missingId;
      }

      id = R.id.payment;
      PaymentMethodWidget payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityGalvaNiaDetailBinding((ConstraintLayout) rootView, toolbar, paymentDetail, payment, loading);
    }
    // Resolves the missing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
