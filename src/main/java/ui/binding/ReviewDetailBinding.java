// Generated-style view binding for layout/activity_review_detail.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.review.ReviewWidget;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the review-detail screen's views, found under a FrameLayout root, as final non-null
 * fields. Instances come only from inflate, since both the constructor and bind are private.
 */
public final class ReviewDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView orderId;

  @NonNull
  public final CustomTextView payText;

  @NonNull
  public final CustomTextView orderDate;

  @NonNull
  public final CustomTextView orderShopper;

  @NonNull
  public final CustomTextView orderEventName;

  @NonNull
  public final RecyclerView recycleViewProduct;

  @NonNull
  public final ReviewWidget review;

  @NonNull
  public final CustomLoading loading;

  /**
   * Private and called only from bind, so every field is a view that was actually found under the
   * root.
   */
  private ReviewDetailBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomTextView orderId, @NonNull CustomTextView payText, @NonNull CustomTextView orderDate, @NonNull CustomTextView orderShopper, @NonNull CustomTextView orderEventName, @NonNull RecyclerView recycleViewProduct, @NonNull ReviewWidget review, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.orderId = orderId;
    this.payText = payText;
    this.orderDate = orderDate;
    this.orderShopper = orderShopper;
    this.orderEventName = orderEventName;
    this.recycleViewProduct = recycleViewProduct;
    this.review = review;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes produce no
    // LayoutParams; attaching the root is left to the caller.
    View root = inflater.inflate(R.layout.activity_review_detail, null, false);
    return bind(root);
  }

  /**
   * Private, so a view inflated elsewhere cannot be bound, and inflate is the only entry point.
   */
  @NonNull
  private static ReviewDetailBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so the error path after a break names the missing
    // view.
    int id;
    missingId: {
      // Views are checked in a fixed order from toolbar to loading; only the first missing one is
      // reported, even if several are absent.
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.order_id;
      CustomTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pay_text;
      CustomTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.order_date;
      CustomTextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_shopper;
      CustomTextView orderShopper = ViewBindings.findChildViewById(rootView, id);
      if (orderShopper == null) {
        break missingId;
      }

      id = R.id.order_event_name;
      CustomTextView orderEventName = ViewBindings.findChildViewById(rootView, id);
      if (orderEventName == null) {
        break missingId;
      }

      id = R.id.recycle_view_product;
      // The product list is only located here; this class sets neither its adapter nor its layout
      // manager.
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProduct == null) {
        break missingId;
      }

      id = R.id.review;
      ReviewWidget review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // All nine lookups have passed at this point; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ReviewDetailBinding((FrameLayout) rootView, toolbar, orderId, payText, orderDate, orderShopper, orderEventName, recycleViewProduct, review, loading);
    }
    // getResourceName gives the package:id/name form, so a layout lacking the loading view reports
    // its loading entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
