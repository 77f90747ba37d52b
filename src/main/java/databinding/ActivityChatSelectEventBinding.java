// Generated-style view binding for layout/activity_chat_select_event.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Typed references for activity_chat_select_event: the toolbar, a RecyclerView, a NestedScrollView
 * with the empty ID, a CustomLoading and a ProgressBar with the loading_bottom ID. Instances exist
 * only through inflate, since bind and the constructor are private.
 */
public final class ActivityChatSelectEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final RecyclerView recycleViewEvent;

  @NonNull
  public final NestedScrollView empty;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ProgressBar loadingBottom;

  private ActivityChatSelectEventBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull RecyclerView recycleViewEvent, @NonNull NestedScrollView empty, @NonNull CustomLoading loading, @NonNull ProgressBar loadingBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycleViewEvent = recycleViewEvent;
    this.empty = empty;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSelectEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent, so the returned root is unattached and its root-level layout
    // attributes produce no LayoutParams.
    View root = inflater.inflate(R.layout.activity_chat_select_event, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityChatSelectEventBinding bind(@NonNull View rootView) {
    int resId;
    // Five lookups run in the order toolbar, recycle_view_event, empty, loading, loading_bottom. A
    // null at any step breaks here with resId left on it, so later IDs are not checked.
    missingId: {
      resId = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, resId);
      if (toolbar == null) {
        break missingId;
      }

      resId = R.id.recycle_view_event;
      RecyclerView recycleViewEvent = ViewBindings.findChildViewById(rootView, resId);
      if (recycleViewEvent == null) {
        break missingId;
      }

      resId = R.id.empty;
      NestedScrollView empty = ViewBindings.findChildViewById(rootView, resId);
      if (empty == null) {
        break missingId;
      }

      resId = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, resId);
      if (loading == null) {
        break missingId;
      }

      // loading_bottom is a plain ProgressBar, separate from the CustomLoading above; both must
      // exist or binding fails.
      resId = R.id.loading_bottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, resId);
      if (loadingBottom == null) {
        break missingId;
      }

      // Reached only after all five views are found, so every field of the result is non-null; the
      // root must be a ConstraintLayout for the cast.
      return new ActivityChatSelectEventBinding((ConstraintLayout) rootView, toolbar, recycleViewEvent, empty, loading, loadingBottom);
    }
    // resId names the first missing view; for example, it is empty when toolbar and
    // recycle_view_event were both found.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
