// Generated-style view binding for layout/adapter_home_nearby.xml.
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;

/**
 * Holds only the root view: this binding exposes no child fields.
 */
public final class AdapterHomeNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterHomeNearbyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeNearbyBinding bind(@NonNull View rootView) {
    // No child lookups run, so this never throws NullPointerException. A root that is not a
    // LinearLayout still fails the cast.
    return new AdapterHomeNearbyBinding((LinearLayout) rootView);
  }
}
