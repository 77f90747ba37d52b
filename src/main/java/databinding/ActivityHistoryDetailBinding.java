// Generated-style view binding for layout/activity_history_detail.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Typed references for activity_history_detail: the toolbar, a SwipeRefreshLayout, a RecyclerView
 * and a loading view, under a FrameLayout root rather than the ConstraintLayout used by most
 * screens here.
 */
public final class ActivityHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomLoading loading;

  private ActivityHistoryDetailBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycleView, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleView = recycleView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back unattached and its root-level layout attributes
    // produce no LayoutParams.
    View root = inflater.inflate(R.layout.activity_history_detail, null, false);
    return bind(root);
  }

  /**
   * Private, so inflate is the only way in, and it always supplies a root freshly inflated from
   * activity_history_detail.
   */
  @NonNull
  private static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run toolbar, swipe_refresh_layout, recycle_view, loading, and a break
    // leaves id on the failed one. If only loading were missing, three checks pass and the message
    // names loading.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast is to FrameLayout, matching getRoot's return type; a different root type throws
      // ClassCastException after all children have been found.
      return new ActivityHistoryDetailBinding((FrameLayout) rootView, toolbar, swipeRefreshLayout, recycleView, loading);
    }
    // getResourceName expands id to its package:type/name string, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
