// Generated-style view binding for layout/adapter_history_quotation.xml.
package ui.binding;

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
import com.velvenex.android.utility.customview.payment.AddressWidget;
import com.velvenex.android.utility.customview.payment.PriceWidget;
import com.velvenex.android.utility.customview.payment.ShippedWidget;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Typed references for one adapter_history_quotation row: the order header texts, product list,
 * address, shipping and price widgets, and the status and action views. The constructor and bind
 * are both private, so inflate is the only way to get one.
 */
public final class HistoryQuotationBinding implements ViewBinding {
  /**
   * Top LinearLayout of the row, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final AddressWidget layoutAddress;

  @NonNull
  public final ShippedWidget layoutShipped;

  @NonNull
  public final PriceWidget priceWidget;

  @NonNull
  public final CustomTextView orderAllPrice;

  @NonNull
  public final LinearLayout layoutQuotation;

  @NonNull
  public final CustomTextView chatShopper;

  @NonNull
  public final CustomTextView pay;

  @NonNull
  public final CustomTextView layoutPay;

  @NonNull
  public final CustomTextView layoutPrepare;

  @NonNull
  public final LinearLayout layoutShippedBtn;

  @NonNull
  public final CustomTextView shippedSuccess;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final CustomTextView icComplete;

  @NonNull
  public final CustomTextView showScroll;

  @NonNull
  public final CustomTextView review;

  /**
   * Stores the twenty-one child references as given; bind has already rejected any null, so every
   * field stays non-null for the holder's lifetime.
   */
  private HistoryQuotationBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView orderId, @NonNull CustomTextView payText, @NonNull CustomTextView orderDate, @NonNull CustomTextView orderShopper, @NonNull CustomTextView orderEventName, @NonNull RecyclerView recycleViewProduct, @NonNull AddressWidget layoutAddress, @NonNull ShippedWidget layoutShipped, @NonNull PriceWidget priceWidget, @NonNull CustomTextView orderAllPrice, @NonNull LinearLayout layoutQuotation, @NonNull CustomTextView chatShopper, @NonNull CustomTextView pay, @NonNull CustomTextView layoutPay, @NonNull CustomTextView layoutPrepare, @NonNull LinearLayout layoutShippedBtn, @NonNull CustomTextView shippedSuccess, @NonNull LinearLayout layoutComplete, @NonNull CustomTextView icComplete, @NonNull CustomTextView showScroll, @NonNull CustomTextView review) {
    this.rootView = rootView;
    this.orderId = orderId;
    this.payText = payText;
    this.orderDate = orderDate;
    this.orderShopper = orderShopper;
    this.orderEventName = orderEventName;
    this.recycleViewProduct = recycleViewProduct;
    this.layoutAddress = layoutAddress;
    this.layoutShipped = layoutShipped;
    this.priceWidget = priceWidget;
    this.orderAllPrice = orderAllPrice;
    this.layoutQuotation = layoutQuotation;
    this.chatShopper = chatShopper;
    this.pay = pay;
    this.layoutPay = layoutPay;
    this.layoutPrepare = layoutPrepare;
    this.layoutShippedBtn = layoutShippedBtn;
    this.shippedSuccess = shippedSuccess;
    this.layoutComplete = layoutComplete;
    this.icComplete = icComplete;
    this.showScroll = showScroll;
    this.review = review;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no single-argument overload, so callers must always pass parent and
   * attachToParent.
   */
  @NonNull
  public static HistoryQuotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row layout params for parent but
    // still returns the row itself; getting parent back instead would make bind search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.adapter_history_quotation, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, unlike bind in the fragment bindings above, so this holder cannot wrap a view
   * inflated elsewhere; only inflate calls it.
   */
  @NonNull
  private static HistoryQuotationBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it holds the first of the twenty-one IDs
    // that was not found, checked in the same order as the fields.
    int id;
    missingId: {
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

      // Only presence is checked here; this class sets no adapter or layout manager, so the caller
      // must attach them before the list shows products.
      id = R.id.recycle_view_product;
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewProduct == null) {
        break missingId;
      }

      id = R.id.layout_address;
      AddressWidget layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared local type at this
      // assignment, so a view of a different class under this ID throws ClassCastException rather
      // than reaching the null check.
      id = R.id.layout_shipped;
      ShippedWidget layoutShipped = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipped == null) {
        break missingId;
      }

      // For example, if only price_widget were absent, the eight lookups before it would pass, id
      // would be R.id.price_widget at the break, and the message would name that resource.
      id = R.id.price_widget;
      PriceWidget priceWidget = ViewBindings.findChildViewById(rootView, id);
      if (priceWidget == null) {
        break missingId;
      }

      id = R.id.order_all_price;
      CustomTextView orderAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderAllPrice == null) {
        break missingId;
      }

      id = R.id.layout_quotation;
      LinearLayout layoutQuotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuotation == null) {
        break missingId;
      }

      id = R.id.chat_shopper;
      CustomTextView chatShopper = ViewBindings.findChildViewById(rootView, id);
      if (chatShopper == null) {
        break missingId;
      }

      id = R.id.pay;
      CustomTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      CustomTextView layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_prepare;
      CustomTextView layoutPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrepare == null) {
        break missingId;
      }

      id = R.id.layout_shipped_btn;
      LinearLayout layoutShippedBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippedBtn == null) {
        break missingId;
      }

      id = R.id.shipped_success;
      CustomTextView shippedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (shippedSuccess == null) {
        break missingId;
      }

      id = R.id.layout_complete;
      LinearLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.ic_complete;
      CustomTextView icComplete = ViewBindings.findChildViewById(rootView, id);
      if (icComplete == null) {
        break missingId;
      }

      id = R.id.show_scroll;
      CustomTextView showScroll = ViewBindings.findChildViewById(rootView, id);
      if (showScroll == null) {
        break missingId;
      }

      // The last lookup, so a missing review view is reported only after all twenty earlier views
      // were found.
      id = R.id.review;
      CustomTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the row's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new HistoryQuotationBinding((LinearLayout) rootView, orderId, payText, orderDate, orderShopper, orderEventName, recycleViewProduct, layoutAddress, layoutShipped, priceWidget, orderAllPrice, layoutQuotation, chatShopper, pay, layoutPay, layoutPrepare, layoutShippedBtn, shippedSuccess, layoutComplete, icComplete, showScroll, review);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message carries the full resource name that
    // getResourceName returns for the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
