// Generated-style view binding for layout/adapter_home_highlight.xml.
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Exposes four required views of a FrameLayout root: a looping pager, its page indicator, a
 * btn_nearby text view and a loading_layout frame. Each is found once in bind and is final.
 */
public final class AdapterHomeHighlightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoopingViewPager highlightPager;

  @NonNull
  public final PageIndicatorView highlightIndicator;

  @NonNull
  public final CustomTextView btnNearby;

  @NonNull
  public final FrameLayout loadingLayout;

  private AdapterHomeHighlightBinding(@NonNull FrameLayout rootView, @NonNull LoopingViewPager highlightPager, @NonNull PageIndicatorView highlightIndicator, @NonNull CustomTextView btnNearby, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.highlightPager = highlightPager;
    this.highlightIndicator = highlightIndicator;
    this.btnNearby = btnNearby;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeHighlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so that the inflater builds matching layout params, with attach always
    // false. Attaching is left to addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeHighlightBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order highlight_pager, highlight_indicator, btn_nearby,
    // loading_layout. For example, if only loading_layout is missing, the first three lookups
    // succeed, the fourth breaks out, and id equals R.id.loading_layout.
    missingId: {
      id = R.id.highlight_pager;
      // The generic lookup is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      LoopingViewPager highlightPager = ViewBindings.findChildViewById(rootView, id);
      if (highlightPager == null) {
        break missingId;
      }

      id = R.id.highlight_indicator;
      PageIndicatorView highlightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (highlightIndicator == null) {
        break missingId;
      }

      id = R.id.btn_nearby;
      CustomTextView btnNearby = ViewBindings.findChildViewById(rootView, id);
      if (btnNearby == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast demands a FrameLayout root.
      return new AdapterHomeHighlightBinding((FrameLayout) rootView, highlightPager, highlightIndicator, btnNearby, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child ends in NullPointerException, so a binding with a null field is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
