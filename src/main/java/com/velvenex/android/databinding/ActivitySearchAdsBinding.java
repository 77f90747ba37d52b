/*
 * Binds the views of activity_search_ads: inflate creates the layout, and bind fetches each
 * required child by id. A binding comes back only when all six children exist; otherwise bind
 * throws a NullPointerException whose message names the first view not found. Once built, the
 * binding's fields never change, and getRoot hands back the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.ads.SearchBarWidget;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivitySearchAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SearchBarWidget searchBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final CustomTextView noPostLabel;

  private ActivitySearchAdsBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar, @NonNull SearchBarWidget searchBar, @NonNull RecyclerView recyclerView, @NonNull CustomLoading loading, @NonNull ProgressBar loadingBottom, @NonNull CustomTextView noPostLabel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.recyclerView = recyclerView;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
    this.noPostLabel = noPostLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and the root keeps no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater: false makes inflate return the new root, and
    // the manual addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_search_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAdsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order; a null result leaves id on that view and breaks out, so a layout
    // lacking both loading and no_post_label reports loading, the fourth lookup, before the sixth
    // is tried.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBarWidget searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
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

      id = R.id.no_post_label;
      CustomTextView noPostLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPostLabel == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, so a layout with another root
      // type fails here.
      return new ActivitySearchAdsBinding((LinearLayout) rootView, toolbar, searchBar, recyclerView, loading, loadingBottom, noPostLabel);
    }
    // The message uses the resource name of the failing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
