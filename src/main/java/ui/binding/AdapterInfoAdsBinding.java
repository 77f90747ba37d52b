/*
 * Inflates the adapter_info_ads layout and gathers its named child views into final fields for an
 * adapter row. inflate looks up each required view by id in a fixed order and stops at the first
 * one that is absent. It then throws a NullPointerException that names that view's resource. The
 * constructor only stores the references it is given, and getRoot returns the inflated
 * LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the adapter_info_ads layout.
 */
public final class AdapterInfoAdsBinding implements ViewBinding {
  public final View divider;

  public final CircleImageView iconAffiliate;

  public final CustomImageView iconStar;

  public final CustomImageView likeButton;

  public final CustomTextView nameAffiliate;

  public final CustomTextView orderSell;

  public final CustomTextView scorePopular;

  public final ShareViewWidget shareButton;

  public final CustomTextView title;

  public final CustomTextView updatedData;

  /**
   * The inflated root is cast to LinearLayout, so the layout's top element must be a LinearLayout
   * or inflate fails with ClassCastException.
   */
  public final LinearLayout rootView;

  public AdapterInfoAdsBinding(LinearLayout rootView, View divider,
      CircleImageView iconAffiliate, CustomImageView iconStar,
      CustomImageView likeButton,
      androidx.appcompat.widget.LinearLayoutCompat linear,
      CustomTextView nameAffiliate, CustomTextView orderSell,
      CustomTextView scorePopular, ShareViewWidget shareButton,
      CustomTextView title, CustomTextView updatedData) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconAffiliate = iconAffiliate;
    this.iconStar = iconStar;
    this.likeButton = likeButton;
    this.nameAffiliate = nameAffiliate;
    this.orderSell = orderSell;
    this.scorePopular = scorePopular;
    this.shareButton = shareButton;
    this.title = title;
    this.updatedData = updatedData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it by
   * addView after inflation.
   */
  public static AdapterInfoAdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout attributes be resolved
    // against the parent without adding it there yet.
    View root = inflater.inflate(R.layout.adapter_info_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required view is looked up in turn; id holds the one that was missing.
    int id;
    // Each break leaves the block before the return and reaches the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconAffiliate;
      CircleImageView iconAffiliate = (CircleImageView) ViewBindings.findChildViewById(root, id);
      if (iconAffiliate == null) {
        break missingId;
      }

      id = R.id.iconStar;
      CustomImageView iconStar = (CustomImageView) ViewBindings.findChildViewById(root, id);
      if (iconStar == null) {
        break missingId;
      }

      // The layout id like_btn fills the likeButton field, and share_btn below fills shareButton.
      id = R.id.like_btn;
      CustomImageView likeButton = (CustomImageView) ViewBindings.findChildViewById(root, id);
      if (likeButton == null) {
        break missingId;
      }

      // The linear view must also be present, or inflate throws just as it does for the stored
      // views.
      id = R.id.linear;
      androidx.appcompat.widget.LinearLayoutCompat linear =
          (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nameAffiliate;
      CustomTextView nameAffiliate = (CustomTextView) ViewBindings.findChildViewById(root, id);
      if (nameAffiliate == null) {
        break missingId;
      }

      id = R.id.orderSell;
      CustomTextView orderSell = (CustomTextView) ViewBindings.findChildViewById(root, id);
      if (orderSell == null) {
        break missingId;
      }

      id = R.id.scorePopular;
      CustomTextView scorePopular = (CustomTextView) ViewBindings.findChildViewById(root, id);
      if (scorePopular == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ShareViewWidget shareButton = (ShareViewWidget) ViewBindings.findChildViewById(root, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = (CustomTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatedData;
      CustomTextView updatedData = (CustomTextView) ViewBindings.findChildViewById(root, id);
      if (updatedData == null) {
        break missingId;
      }

      // The return is reached only when all eleven lookups found their views.
      return new AdapterInfoAdsBinding((LinearLayout) root, divider, iconAffiliate, iconStar,
          likeButton, linear, nameAffiliate, orderSell, scorePopular, shareButton, title,
          updatedData);
    }
    // getResourceName gives the full name in the form "package:id/name", so the message says which
    // view was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
