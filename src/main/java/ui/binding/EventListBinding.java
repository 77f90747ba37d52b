// Generated-style view binding shared by layout/fragment_shopper_event.xml and
// layout/fragment_shopper_product.xml: the list is recycle_view_event in the first and
// recycle_view_product in the second; the field for the other layout's list stays null.
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;

/**
 * Holds the empty-state scroll view, a full loading view, a bottom progress bar and the list of
 * either fragment. The three non-list views are required in both layouts.
 */
public final class EventListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView empty;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ProgressBar loadingBottom;

  public final RecyclerView recycleViewEvent;

  public final RecyclerView recycleViewProduct;

  private EventListBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView empty,
      @NonNull CustomLoading loading, @NonNull ProgressBar loadingBottom,
      RecyclerView recycleViewEvent, RecyclerView recycleViewProduct) {
    this.rootView = rootView;
    this.empty = empty;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
    this.recycleViewEvent = recycleViewEvent;
    this.recycleViewProduct = recycleViewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListBinding bind(@NonNull View rootView) {
    int resId;
    missingId: {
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

      resId = R.id.loading_bottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, resId);
      if (loadingBottom == null) {
        break missingId;
      }

      // resId is set to recycle_view_event only. When neither list exists, the message always
      // names recycle_view_event, even for the product fragment.
      resId = R.id.recycle_view_event;
      RecyclerView recycleViewEvent = ViewBindings.findChildViewById(rootView, resId);
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, R.id.recycle_view_product);
      // Only the absence of both lists fails. For example, in fragment_shopper_product
      // recycleViewEvent is null, recycleViewProduct is found, and bind continues.
      if (recycleViewEvent == null && recycleViewProduct == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException.
      return new EventListBinding((ConstraintLayout) rootView, empty, loading, loadingBottom,
          recycleViewEvent, recycleViewProduct);
    }
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
