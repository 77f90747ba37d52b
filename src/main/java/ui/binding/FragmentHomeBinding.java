// Generated-style view binding for layout/fragment_home.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Typed references to fragment_home's toolbar icon, search field, swipe-to-refresh container, home
 * list and two loading indicators; the private constructor leaves bind as the only way to build
 * one.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top FrameLayout of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomImageView toolbarIcon;

  @NonNull
  public final CustomTextView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleViewHome;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final CustomLoading loading;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull CustomImageView toolbarIcon, @NonNull CustomTextView search, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycleViewHome, @NonNull ProgressBar loadingBottom, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.search = search;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleViewHome = recycleViewHome;
    this.loadingBottom = loadingBottom;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, not parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id tracks the current one, so a break leaves id at the first
    // missing view; for instance, if search were absent, toolbar_icon would pass, id would be
    // R.id.search, and the message would name that resource.
    int id;
    missingId: {
      id = R.id.toolbar_icon;
      CustomImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.search;
      CustomTextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view_home;
      // Only its presence is checked; adapter and layout manager are left for the caller to set.
      RecyclerView recycleViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewHome == null) {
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, toolbarIcon, search, swipeRefreshLayout, recycleViewHome, loadingBottom, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding with its resource name instead of producing a holder that has
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
