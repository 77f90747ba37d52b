/*
 * Wraps the my-coupon screen: a ConstraintLayout root holding a pull-to-refresh container, the
 * coupon list, an empty-state view and a loading view. inflate builds the tree from the layout
 * resource and passes its root to bind, which can also be called directly on an existing root.
 * bind finds the four children by id in order, stops at the first missing one, and throws with
 * that id's resource name.
 */
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;

public final class FragmentMyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleViewCoupon;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final CustomLoading loading;

  private FragmentMyCouponBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycleViewCoupon, @NonNull EmptyView empty, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleViewCoupon = recycleViewCoupon;
    this.empty = empty;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument inflate; callers without a parent pass null and false.
   */
  @NonNull
  public static FragmentMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is supplied only for layout params; attaching is done below and never by the
    // inflater.
    View root = inflater.inflate(R.layout.fragment_my_coupon, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view_coupon;
      RecyclerView recycleViewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCoupon == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentMyCouponBinding((ConstraintLayout) rootView, swipeRefreshLayout, recycleViewCoupon, empty, loading);
    }
    // id still holds the failed lookup, for example recycle_view_coupon when the list is absent,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
