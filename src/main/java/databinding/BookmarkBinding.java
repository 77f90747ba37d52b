// Generated-style view binding for layout/activity_bookmark.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Holds the seven views of the bookmark screen, found once by bind so callers reach them as fields
 * instead of repeating lookups; every field is final and set before the constructor returns.
 */
public final class BookmarkBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the same view bind was given, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleViewBookmark;

  @NonNull
  public final LinearLayoutCompat empty;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final CustomLoading loading;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private BookmarkBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recycleViewBookmark, @NonNull LinearLayoutCompat empty, @NonNull ProgressBar loadingBottom, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleViewBookmark = recycleViewBookmark;
    this.empty = empty;
    this.loadingBottom = loadingBottom;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout params but never lets it attach; the root is added
   * with addView only when attachToParent is true, and bind runs afterwards, so a missing view
   * throws after the root was already added.
   */
  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id in a fixed order and stops at the first one not found; the constructor
   * runs only when all six were found.
   */
  @NonNull
  public static BookmarkBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed, e.g. R.id.empty when
    // toolbar, swipe_refresh_layout and recycle_view_bookmark were found but empty was not.
    int id;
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

      id = R.id.recycle_view_bookmark;
      RecyclerView recycleViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewBookmark == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayoutCompat empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      // The FrameLayout cast is reached only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new BookmarkBinding((FrameLayout) rootView, toolbar, swipeRefreshLayout, recycleViewBookmark, empty, loadingBottom, loading);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
