/*
 * Gives typed access to the toolbar, the included QR payment section and the loading view of the
 * activity_galva_nia_qr layout. bind looks them up by ID in a fixed order and throws on the first
 * one it cannot find. The included section takes two steps: its root is found here, then
 * LayoutQrPaymentBinding.bind looks inside that root for the section's own children.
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
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityGalvaNiaQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final LayoutQrPaymentBinding layoutQr;

  @NonNull
  public final CustomLoading loading;

  private ActivityGalvaNiaQrBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull LayoutQrPaymentBinding layoutQr, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutQr = layoutQr;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalvaNiaQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached, and no LayoutParams are built from its
    // root-level layout attributes.
    View root = inflater.inflate(R.layout.activity_galva_nia_qr, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityGalvaNiaQrBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried, so a break leaves it naming the first missing view; the
    // code after the block turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_qr;
      View layoutQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }
      LayoutQrPaymentBinding binding_layoutQr = LayoutQrPaymentBinding.bind(layoutQr);

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityGalvaNiaQrBinding((ConstraintLayout) rootView, toolbar, binding_layoutQr, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
