// Generated-style view binding for layout/layout_payment_step_two.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;

/**
 * Wraps an already inflated layout around its single RecyclerView, recycle_view_order; bind is the
 * only entry point.
 */
public final class LayoutPaymentStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewOrder;

  private LayoutPaymentStepTwoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleViewOrder) {
    this.rootView = rootView;
    this.recycleViewOrder = recycleViewOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With one lookup the failure case is simple: if recycle_view_order is not found, id holds that
   * id and the exception names it; otherwise the root is cast to LinearLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutPaymentStepTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_view_order;
      RecyclerView recycleViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewOrder == null) {
        break missingId;
      }

      return new LayoutPaymentStepTwoBinding((LinearLayout) rootView, recycleViewOrder);
    }
    // The message is built from the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
