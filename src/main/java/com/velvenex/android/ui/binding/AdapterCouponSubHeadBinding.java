/*
 * Holds only the root ConstraintLayout of a row, with no child views; there is no inflate or bind,
 * so callers build the view and pass it to the public constructor.
 */
package com.velvenex.android.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterCouponSubHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public AdapterCouponSubHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
