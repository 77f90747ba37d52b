// Generated-style view binding for layout/activity_check_before_payment.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.payment.DiscountWidget;
import com.velvenex.android.utility.customview.payment.PriceWidget;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * A ViewBinding with a ConstraintLayout root and thirty-two child views. It has no inflate or
 * bind, so the code that creates it must inflate the layout and look up every view before calling
 * the public constructor.
 */
public final class PaymentStateView implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView address;

  @NonNull
  public final CustomTextView addressTitle;

  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardAddressEmpty;

  @NonNull
  public final CustomButtonVelvenex confirmAddress;

  @NonNull
  public final DiscountWidget discountWidget;

  /**
   * Typed only as View, like lineGap, lineMobile and orderShopperLine, so only generic View
   * operations such as visibility are available through these fields without a cast.
   */
  @NonNull
  public final View discountWidgetLine;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutChangeAddress;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final View lineGap;

  @NonNull
  public final View lineMobile;

  @NonNull
  public final CustomLoading loading;

  /**
   * A platform ProgressBar, distinct from the CustomLoading in loading. The two are separate
   * fields and can be shown or hidden independently.
   */
  @NonNull
  public final ProgressBar loadingPrice;

  @NonNull
  public final CustomTextView mobile;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView nameAddress;

  @NonNull
  public final CustomTextView orderDate;

  @NonNull
  public final CustomTextView orderEventName;

  @NonNull
  public final CustomTextView orderId;

  @NonNull
  public final CustomTextView orderShopper;

  @NonNull
  public final View orderShopperLine;

  @NonNull
  public final CustomTextView pay;

  @NonNull
  public final CustomTextView payText;

  @NonNull
  public final CustomTextView priceTitle;

  @NonNull
  public final PriceWidget priceWidget;

  @NonNull
  public final RecyclerView recycleViewProduct;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView totalPrice;

  @NonNull
  public final CustomTextView totalPriceText;

  public PaymentStateView(@NonNull ConstraintLayout rootView, @NonNull CustomTextView address, @NonNull CustomTextView addressTitle, @NonNull CardView cardAddress, @NonNull CardView cardAddressEmpty, @NonNull CustomButtonVelvenex confirmAddress, @NonNull DiscountWidget discountWidget, @NonNull View discountWidgetLine, @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutChangeAddress, @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutText, @NonNull View lineGap, @NonNull View lineMobile, @NonNull CustomLoading loading, @NonNull ProgressBar loadingPrice, @NonNull CustomTextView mobile, @NonNull CustomTextView name, @NonNull CustomTextView nameAddress, @NonNull CustomTextView orderDate, @NonNull CustomTextView orderEventName, @NonNull CustomTextView orderId, @NonNull CustomTextView orderShopper, @NonNull View orderShopperLine, @NonNull CustomTextView pay, @NonNull CustomTextView payText, @NonNull CustomTextView priceTitle, @NonNull PriceWidget priceWidget, @NonNull RecyclerView recycleViewProduct, @NonNull CustomToolBar toolbar, @NonNull CustomTextView totalPrice, @NonNull CustomTextView totalPriceText) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.cardAddress = cardAddress;
    this.cardAddressEmpty = cardAddressEmpty;
    this.confirmAddress = confirmAddress;
    this.discountWidget = discountWidget;
    this.discountWidgetLine = discountWidgetLine;
    this.layoutAddress = layoutAddress;
    this.layoutBottom = layoutBottom;
    this.layoutChangeAddress = layoutChangeAddress;
    this.layoutPrice = layoutPrice;
    this.layoutText = layoutText;
    this.lineGap = lineGap;
    this.lineMobile = lineMobile;
    this.loading = loading;
    this.loadingPrice = loadingPrice;
    this.mobile = mobile;
    this.name = name;
    this.nameAddress = nameAddress;
    this.orderDate = orderDate;
    this.orderEventName = orderEventName;
    this.orderId = orderId;
    this.orderShopper = orderShopper;
    this.orderShopperLine = orderShopperLine;
    this.pay = pay;
    this.payText = payText;
    this.priceTitle = priceTitle;
    this.priceWidget = priceWidget;
    this.recycleViewProduct = recycleViewProduct;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.totalPriceText = totalPriceText;
  }

  /**
   * Returns exactly the root given to the constructor. No lookup or cast happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
