// Generated-style view binding for layout/adapter_home_recommend_item.xml.
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

/**
 * Exposes five required views of a FrameLayout root: the card container, cover image, name text,
 * like checkbox and share widget. All are found once in bind and stored in final fields.
 */
public final class AdapterHomeRecommendItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final CustomImageView coverImage;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final AppCompatCheckBox likeBtn;

  @NonNull
  public final ShareViewWidget shareBtn;

  private AdapterHomeRecommendItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout card, @NonNull CustomImageView coverImage, @NonNull CustomTextView name, @NonNull AppCompatCheckBox likeBtn, @NonNull ShareViewWidget shareBtn) {
    this.rootView = rootView;
    this.card = card;
    this.coverImage = coverImage;
    this.name = name;
    this.likeBtn = likeBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the detached root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation against parent with attach false gives layout params from parent without
    // attaching. When attachToParent is true, addView attaches the root and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_home_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order card, cover_image, name, like_btn, share_btn. For example,
    // if only share_btn is missing, four lookups succeed, the fifth breaks out, and the message
    // names share_btn.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover_image;
      CustomImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.like_btn;
      // The result is cast to AppCompatCheckBox at assignment, so a view with this id but another
      // class throws ClassCastException instead of breaking out.
      AppCompatCheckBox likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      // ShareViewWidget is likewise applied as a cast. Its lookup runs only after the four earlier
      // ones have succeeded.
      ShareViewWidget shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Builds the binding only with all five children non-null. The root must be a FrameLayout
      // for the cast to pass.
      return new AdapterHomeRecommendItemBinding((FrameLayout) rootView, card, coverImage, name, likeBtn, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always aborts with NullPointerException, so callers never receive a binding
    // with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
