/*
 * Holds the views of a screen made of a toolbar, a loading indicator and a RecyclerView, all built
 * elsewhere. getRoot returns the ConstraintLayout root so the screen can be attached as a
 * ViewBinding.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ListLoadingBinding implements ViewBinding {
  public final CustomLoading loading;

  public final RecyclerView recyclerView;

  /**
   * The constructor stores it as given, so getRoot returns it even if it is null.
   */
  public final ConstraintLayout rootView;

  public final CustomToolBar toolbar;

  public ListLoadingBinding(ConstraintLayout rootView, CustomLoading loading,
      RecyclerView recyclerView, CustomToolBar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
