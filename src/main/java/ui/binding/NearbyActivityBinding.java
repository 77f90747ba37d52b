// Generated-style view binding for layout/activity_nearby.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Typed view handles for the nearby screen, with a FrameLayout root and eight required children.
 * All fields are final and set once, and every one is non-null because bind rejects any missing
 * child.
 */
public final class NearbyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleViewNearby;

  @NonNull
  public final CustomTextView empty;

  @NonNull
  public final LinearLayout layoutErrorGetLocation;

  @NonNull
  public final CustomTextView refreshButton;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final CustomLoading loading;

  /**
   * Private, so references reach it only from bind, already checked and in field order.
   */
  private NearbyActivityBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycleViewNearby, @NonNull CustomTextView empty, @NonNull LinearLayout layoutErrorGetLocation, @NonNull CustomTextView refreshButton, @NonNull ProgressBar loadingBottom, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleViewNearby = recycleViewNearby;
    this.empty = empty;
    this.layoutErrorGetLocation = layoutErrorGetLocation;
    this.refreshButton = refreshButton;
    this.loadingBottom = loadingBottom;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. The root gets no parent layout params and stays
   * unattached.
   */
  @NonNull
  public static NearbyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent. Attaching during inflate would return the
    // parent, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_nearby, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyActivityBinding bind(@NonNull View rootView) {
    // id records the ID under lookup, so when several children are missing, the error path names
    // only the first one in this order.
    int id;
    missingId: {
      // Lookups cover only views below rootView, so the root's own ID never satisfies a lookup.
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

      id = R.id.recycle_view_nearby;
      RecyclerView recycleViewNearby = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewNearby == null) {
        break missingId;
      }

      id = R.id.empty;
      CustomTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.layout_error_get_location;
      LinearLayout layoutErrorGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorGetLocation == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      CustomTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.loading_bottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new NearbyActivityBinding((FrameLayout) rootView, toolbar, swipeRefreshLayout, recycleViewNearby, empty, layoutErrorGetLocation, refreshButton, loadingBottom, loading);
    }
    // The numeric ID is converted to a resource name so the exception states which required view
    // is absent. This path always throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
