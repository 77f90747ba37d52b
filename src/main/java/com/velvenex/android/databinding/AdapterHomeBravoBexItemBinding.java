// Generated-style view binding for layout/adapter_home_bravo_bex_item.xml.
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
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a layout root and its two required children, a circular logo image and a name text. The
 * fields are set once in bind and never reassigned.
 */
public final class AdapterHomeBravoBexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final CustomTextView name;

  private AdapterHomeBravoBexItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView logo, @NonNull CustomTextView name) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBravoBexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBravoBexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the template for layout params here. When attachToParent is true, the
    // explicit addView attaches the root, so parent must not be null.
    View root = inflater.inflate(R.layout.adapter_home_bravo_bex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBravoBexItemBinding bind(@NonNull View rootView) {
    int id;
    // logo is checked first, then name. A null from either lookup breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.logo;
      // The typed assignment casts the generic lookup result, so a view with this id but another
      // class fails with ClassCastException.
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AdapterHomeBravoBexItemBinding((LinearLayout) rootView, logo, name);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
