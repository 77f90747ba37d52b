// Generated-style view binding for layout/adapter_home_recommend.xml.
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
 * Binds a LinearLayout root with three required children: the recycle_view_recommend_item list,
 * the empty text view and the loading_layout frame.
 */
public final class AdapterHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewRecommendItem;

  @NonNull
  public final CustomTextView empty;

  @NonNull
  public final FrameLayout loadingLayout;

  private AdapterHomeRecommendBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleViewRecommendItem, @NonNull CustomTextView empty, @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.recycleViewRecommendItem = recycleViewRecommendItem;
    this.empty = empty;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached without a parent; the returned root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater pick matching layout params while attach stays false. The addView
    // branch attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, then empty, then loading_layout. For example, with the list
    // absent, the break happens at once, id names recycle_view_recommend_item, and the other two
    // lookups are skipped.
    missingId: {
      id = R.id.recycle_view_recommend_item;
      // Searches only views beneath rootView. With duplicate ids, the first match in child order
      // is returned.
      RecyclerView recycleViewRecommendItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRecommendItem == null) {
        break missingId;
      }

      id = R.id.empty;
      CustomTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new AdapterHomeRecommendBinding((LinearLayout) rootView, recycleViewRecommendItem, empty, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by its resource name through NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
