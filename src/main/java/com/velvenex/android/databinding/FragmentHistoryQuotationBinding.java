// Generated-style view binding for layout/fragment_history_quotation.xml.
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;

/**
 * Holds the quotation-history screen's refresh container, list, empty view and two loading
 * indicators under a FrameLayout root. It offers no inflate method, so the view tree must be
 * inflated elsewhere and handed to bind.
 */
public final class FragmentHistoryQuotationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final CustomLoading loading;

  /**
   * A second CustomLoading, distinct from loading, found by the separate id loading_bottom.
   */
  @NonNull
  public final CustomLoading loadingBottom;

  private FragmentHistoryQuotationBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycleView, @NonNull EmptyView empty, @NonNull CustomLoading loading, @NonNull CustomLoading loadingBottom) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleView = recycleView;
    this.empty = empty;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up five children in a fixed order: swipe_refresh_layout, recycle_view, empty, loading,
   * loading_bottom. The first null lookup breaks out of the labeled block with id still set to
   * that view's id, so later ids are never checked.
   */
  @NonNull
  public static FragmentHistoryQuotationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      id = R.id.loading_bottom;
      CustomLoading loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) {
        break missingId;
      }

      // The root passed in must itself be a FrameLayout; otherwise this cast throws
      // ClassCastException even though every child was found.
      return new FragmentHistoryQuotationBinding((FrameLayout) rootView, swipeRefreshLayout, recycleView, empty, loading, loadingBottom);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing empty view yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
