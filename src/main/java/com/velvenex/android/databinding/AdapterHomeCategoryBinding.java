// Generated-style view binding for layout/adapter_home_category.xml.
package com.velvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;

/**
 * Wraps a LinearLayout root whose only required child is the recycle_view_category_item list.
 */
public final class AdapterHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewCategoryItem;

  private AdapterHomeCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleViewCategoryItem) {
    this.rootView = rootView;
    this.recycleViewCategoryItem = recycleViewCategoryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent. The optional
    // addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards the constructor. A null result breaks out, and the exception names
    // recycle_view_category_item.
    missingId: {
      id = R.id.recycle_view_category_item;
      RecyclerView recycleViewCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCategoryItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException before a
      // binding exists.
      return new AdapterHomeCategoryBinding((LinearLayout) rootView, recycleViewCategoryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
