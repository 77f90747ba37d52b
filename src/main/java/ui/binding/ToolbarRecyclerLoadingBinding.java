/*
 * Holds a ConstraintLayout screen with a toolbar, a loading indicator and a RecyclerView, all
 * given by a caller rather than inflated here. Its fields and getRoot match ListLoadingBinding,
 * except for the order of the constructor parameters.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ToolbarRecyclerLoadingBinding implements ViewBinding {
  public final CustomLoading loading;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootView;

  public final CustomToolBar toolbar;

  public ToolbarRecyclerLoadingBinding(ConstraintLayout rootView,
      CustomLoading loading, RecyclerView recyclerView,
      CustomToolBar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as the constructor stored it.
    return rootView;
  }
}
