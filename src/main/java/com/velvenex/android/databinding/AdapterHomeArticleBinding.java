// Generated-style view binding for layout/adapter_home_article.xml.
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
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Exposes four required views of the inflated layout as final fields. All four are looked up once
 * in bind, and the binding is never built with any of them null.
 */
public final class AdapterHomeArticleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomTextView seeAll;

  @NonNull
  public final RecyclerView recycleViewArticle;

  @NonNull
  public final FrameLayout loadingLayout;

  private AdapterHomeArticleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout, @NonNull CustomTextView seeAll, @NonNull RecyclerView recycleViewArticle, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.seeAll = seeAll;
    this.recycleViewArticle = recycleViewArticle;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent to build layout params
    // from. The caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params, because attach is false. Attaching is
    // done separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeArticleBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After an early break, it therefore names the
    // first child that was not found.
    int id;
    // The lookups run in the order layout, see_all, recycle_view_article, loading_layout, and the
    // first null skips the rest. For example, with see_all absent, id equals R.id.see_all when the
    // message is built, and the two later lookups never run.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.see_all;
      CustomTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.recycle_view_article;
      // The generic lookup is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException rather than returning null.
      RecyclerView recycleViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewArticle == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the layout root to be a
      // FrameLayout.
      return new AdapterHomeArticleBinding((FrameLayout) rootView, layout, seeAll, recycleViewArticle, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
