/*
 * Typed holder for the views of activity_detail_ads: the inflate overloads produce the layout's
 * root, and bind resolves each required child by id, returning a binding only when every lookup
 * succeeds and otherwise throwing with the missing view's name. Fields are final and set once in
 * the private constructor, so a binding never changes after bind returns.
 */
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
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityDetailAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final FrameLayout buy;

  @NonNull
  public final CustomTextView actionButton;

  private ActivityDetailAdsBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar, @NonNull RecyclerView recyclerView, @NonNull CustomLoading loading, @NonNull FrameLayout buy, @NonNull CustomTextView actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.loading = loading;
    this.buy = buy;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are dropped and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; with
    // attachToParent true it is added to parent afterwards.
    View root = inflater.inflate(R.layout.activity_detail_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAdsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, recycler_view, loading, buy, action_button; the first that returns null
    // stops the rest and leaves its id in id for the message.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.buy;
      FrameLayout buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.action_button;
      CustomTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new ActivityDetailAdsBinding((LinearLayout) rootView, toolbar, recyclerView, loading, buy, actionButton);
    }
    // getResourceName gives the id's name so the exception tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
