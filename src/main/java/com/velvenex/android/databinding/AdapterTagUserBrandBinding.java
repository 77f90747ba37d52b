/*
 * Wraps one inflated tag-brand row and exposes its four child views as typed fields. Callers
 * either call inflate, which builds the view tree and then calls bind, or pass an existing root
 * straight to bind. bind looks up each child by id and builds the holder only when all four exist;
 * otherwise it throws with the resource name of the first id not found.
 */
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterTagUserBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutImgLogo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CircleImageView imgLogoSelect;

  @NonNull
  public final CustomImageView icSelect;

  private AdapterTagUserBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutImgLogo, @NonNull ImageView imgLogo, @NonNull CircleImageView imgLogoSelect, @NonNull CustomImageView icSelect) {
    this.rootView = rootView;
    this.layoutImgLogo = layoutImgLogo;
    this.imgLogo = imgLogo;
    this.imgLogoSelect = imgLogoSelect;
    this.icSelect = icSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagUserBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagUserBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is always
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.adapter_tag_user_brand, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagUserBrandBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.layout_img_logo;
      ConstraintLayout layoutImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo_select;
      CircleImageView imgLogoSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSelect == null) {
        break missingId;
      }

      id = R.id.ic_select;
      CustomImageView icSelect = ViewBindings.findChildViewById(rootView, id);
      if (icSelect == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, even when every child was found.
      return new AdapterTagUserBrandBinding((ConstraintLayout) rootView, layoutImgLogo, imgLogo, imgLogoSelect, icSelect);
    }
    // For example, if img_logo is absent, the lookup stops there, ic_select is never searched, and
    // the message ends with img_logo's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
