// Generated-style view binding for layout/adapter_home_pro_aff.xml.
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
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Binds a LinearLayout root with two required children, the see_all text and the recycler_view
 * list, fixed once in bind.
 */
public final class AdapterHomeProAffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView seeAll;

  @NonNull
  public final RecyclerView recyclerView;

  private AdapterHomeProAffBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView seeAll, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.seeAll = seeAll;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeProAffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeProAffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The explicit addView that follows needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_pro_aff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeProAffBinding bind(@NonNull View rootView) {
    int id;
    // see_all is checked first, then recycler_view. The first null breaks out, and its id is
    // reported while the later lookup is skipped.
    missingId: {
      id = R.id.see_all;
      // A view with this id but another class throws ClassCastException at this assignment,
      // because the generic lookup result is cast to the declared type.
      CustomTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here.
      return new AdapterHomeProAffBinding((LinearLayout) rootView, seeAll, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
