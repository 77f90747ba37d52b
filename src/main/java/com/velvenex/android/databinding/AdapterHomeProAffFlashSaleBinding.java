// Generated-style view binding for layout/adapter_home_pro_aff_flash_sale.xml.
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.time.TimeAffCountDown;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Exposes four required views of a FrameLayout root: a layout container, a countdown view, the
 * see_all text and the recycler_view list. Each field is found once in bind and never changes.
 */
public final class AdapterHomeProAffFlashSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TimeAffCountDown flashSaleCountDown;

  @NonNull
  public final CustomTextView seeAll;

  @NonNull
  public final RecyclerView recyclerView;

  private AdapterHomeProAffFlashSaleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout, @NonNull TimeAffCountDown flashSaleCountDown, @NonNull CustomTextView seeAll, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.flashSaleCountDown = flashSaleCountDown;
    this.seeAll = seeAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeProAffFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeProAffFlashSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater only derives layout params from parent. Attaching
    // happens in the addView branch, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_pro_aff_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeProAffFlashSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order layout, flash_sale_count_down, see_all, recycler_view. For example,
    // if flash_sale_count_down is absent, the break comes after the second lookup, id names that
    // view, and see_all and recycler_view are never searched.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.flash_sale_count_down;
      // The declared TimeAffCountDown type is applied as a cast at assignment, so a different view
      // class under this id throws ClassCastException.
      TimeAffCountDown flashSaleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleCountDown == null) {
        break missingId;
      }

      id = R.id.see_all;
      CustomTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a FrameLayout for the
      // cast to succeed.
      return new AdapterHomeProAffFlashSaleBinding((FrameLayout) rootView, layout, flashSaleCountDown, seeAll, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
