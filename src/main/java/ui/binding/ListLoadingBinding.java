package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Holds the root, loading indicator, list and toolbar; the constructor sets each field once from
 * its matching argument.
 */
public final class ListLoadingBinding {
  public final CustomLoading loading;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootView;

  public final CustomToolBar toolbar;

  public ListLoadingBinding(ConstraintLayout rootView, CustomLoading loading,
      RecyclerView recyclerView, CustomToolBar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
