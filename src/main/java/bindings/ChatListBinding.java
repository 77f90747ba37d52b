// Generated-style view binding for layout/activity_chat_list.xml; ChatListActivity looks the
// views up itself and builds it through the constructor.
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the chat list screen's views with no lookup of its own: there is no inflate or bind, so
 * nothing here checks that a view exists or has the right type.
 */
public final class ChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView warningClose;

  @NonNull
  public final ConstraintLayout warningLayout;

  /**
   * Public so outside code can build it; each argument is stored as given, and the non-null
   * annotations are hints to callers, not checks made here.
   */
  public ChatListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull CustomLoading loading, @NonNull RecyclerView recycleView,
      @NonNull CustomToolBar toolbar, @NonNull CustomTextView warningClose,
      @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.loading = loading;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.warningClose = warningClose;
    this.warningLayout = warningLayout;
  }

  /**
   * rootView stays private and is reached only through this.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
