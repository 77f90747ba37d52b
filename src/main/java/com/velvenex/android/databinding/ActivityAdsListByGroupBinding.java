/*
 * Gives typed access to the views of activity_ads_list_by_group: inflate builds the layout and
 * passes its root to bind, which looks up each required child by id and either returns a binding
 * holding all of them or throws naming the first absent one. The binding cannot change once built,
 * and getRoot returns the inflated LinearLayout.
 */
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityAdsListByGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ProgressBar loadingBottom;

  private ActivityAdsListByGroupBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView recyclerView, @NonNull CustomLoading loading, @NonNull ProgressBar loadingBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.refresh = refresh;
    this.recyclerView = recyclerView;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsListByGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsListByGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching is done by hand below, so
    // bind never receives parent instead.
    View root = inflater.inflate(R.layout.activity_ads_list_by_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsListByGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id left on the view that was missing; for
    // example, with both refresh and loading_bottom absent, refresh is reported because it is
    // checked second.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_bottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityAdsListByGroupBinding((LinearLayout) rootView, toolbar, refresh, recyclerView, loading, loadingBottom);
    }
    // The id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
