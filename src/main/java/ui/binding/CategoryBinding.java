// Generated-style view binding for layout/activity_category.xml.
package ui.binding;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Holds the category screen's views but, unlike the other bindings here, has no inflate or bind.
 * The public constructor is the only way to make one, so the caller must find every view itself.
 */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomToolBar toolbar;

  public CategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout empty, @NonNull CustomLoading loading, @NonNull ProgressBar loadingBottom, @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
