/*
 * Binds a LinearLayoutCompat section to its QR image and save button. It has no inflate, so it
 * only wraps an existing view, such as the included root that ActivityGalvaNiaQrBinding.bind
 * passes in, and it searches beneath that view rather than the whole screen.
 */
package com.velvenex.android.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class LayoutQrPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomImageView qrImage;

  @NonNull
  public final CustomTextView saveButton;

  private LayoutQrPaymentBinding(@NonNull LinearLayoutCompat rootView, @NonNull CustomImageView qrImage, @NonNull CustomTextView saveButton) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrPaymentBinding bind(@NonNull View rootView) {
    int id;
    // qr_image is checked before save_button; a break leaves id on the failed one, so the
    // exception names it.
    missingId: {
      id = R.id.qr_image;
      CustomImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.save_button;
      CustomTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new LayoutQrPaymentBinding((LinearLayoutCompat) rootView, qrImage, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
