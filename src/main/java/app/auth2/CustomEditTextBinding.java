/*
 * Binds whichever of four unrelated layouts it is given into one holder: bind probes the root for
 * a marker view and hands it to the matching private binder, which fills only that layout's fields
 * and leaves every other field null. Each binder looks up its required views in a fixed order
 * inside a labeled block, assigning each before trying the next; the first lookup that returns
 * null breaks out with id still naming that view, and the method then throws. Callers must know
 * which layout they bound and read only that layout's group of fields, since the rest stay null.
 */
package app.auth2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.coupon.CouponTagWidget;
import com.velvenex.android.utility.customview.time.TimePromotionCountDown;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import databinding.AdapterMyHistoryOrderBinding;
import ui.binding.SelectProductHeadBinding;

/**
 * Holder shared by the custom edit text (widget_custom_edittext), the price widget (widget_price), the coupon head widget (widget_coupon_head) and the select-product dialog (dialog_select_product).
 */
public final class CustomEditTextBinding implements ViewBinding {
    /**
     * Kept for every layout and returned unchanged by getRoot.
     */
    @NonNull
    private final View rootView;

    /**
     * title through errorCustom are set only by bindEditText.
     */
    public CustomTextView title;
    public LinearLayoutCompat layout;
    public CustomTextView drawableStart;
    public CustomEditTextMain editText;
    public AppCompatCheckedTextView drawableEnd;
    /**
     * Declared as a plain View, so any view class with the layout_click id is accepted.
     */
    public View layoutClick;
    public CustomTextView errorCustom;
    /**
     * The six price fields are set only by bindPrice.
     */
    public CustomTextView priceWidgetOrderTotalProductPrice;
    public CustomTextView priceWidgetOrderTotalCarryDeliveryPrice;
    public CustomTextView priceWidgetOrderDiscountText;
    public CustomTextView priceWidgetOrderDiscount;
    public CustomTextView priceWidgetOrderDiscountCodeText;
    public CustomTextView priceWidgetOrderDiscountCode;
    /**
     * tag through time are set only by bindCouponHead.
     */
    public CouponTagWidget tag;
    public CustomImageView img;
    public CustomImageView imgLogo;
    public CustomTextView brandName;
    public CustomTextView des;
    public TimePromotionCountDown time;
    /**
     * close through submit are set only by bindSelectProduct.
     */
    public CustomTextView close;
    /**
     * headLayout and inner are nested bindings built from included views, not the views
     * themselves.
     */
    public SelectProductHeadBinding headLayout;
    public AdapterMyHistoryOrderBinding inner;
    public CustomButtonVelvenex submit;

    /**
     * Private, so instances only come from the binders, each starting with all view fields null.
     */
    private CustomEditTextBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) rootView;
    }

    /**
     * Requires title, layout, drawable_start, edit_text, drawable_end, layout_click and
     * error_custom, looked up in that order.
     */
    @NonNull
    private static CustomEditTextBinding bindEditText(@NonNull View rootView) {
        int id;
        // break missingId skips the return, so the code after the block runs only when a lookup
        // failed, with id holding that lookup's id.
        missingId: {
            CustomEditTextBinding binding = new CustomEditTextBinding(rootView);
            id = R.id.title;
            // The generic result is cast to the declared type here, so a view of another class
            // under this id would throw ClassCastException instead of reaching the missing-view
            // path.
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.layout;
            LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.drawable_start;
            CustomTextView drawableStart = ViewBindings.findChildViewById(rootView, id);
            if (drawableStart == null) {
                break missingId;
            }
            binding.drawableStart = drawableStart;
            id = R.id.edit_text;
            CustomEditTextMain editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            binding.editText = editText;
            id = R.id.drawable_end;
            AppCompatCheckedTextView drawableEnd = ViewBindings.findChildViewById(rootView, id);
            if (drawableEnd == null) {
                break missingId;
            }
            binding.drawableEnd = drawableEnd;
            id = R.id.layout_click;
            View layoutClick = ViewBindings.findChildViewById(rootView, id);
            if (layoutClick == null) {
                break missingId;
            }
            binding.layoutClick = layoutClick;
            id = R.id.error_custom;
            CustomTextView errorCustom = ViewBindings.findChildViewById(rootView, id);
            if (errorCustom == null) {
                break missingId;
            }
            binding.errorCustom = errorCustom;
            // Reached only when all seven views were found.
            return binding;
        }
        // getResourceName turns the numeric id into its package:type/name text for the message; an
        // id without a resource name throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The partly filled binding is dropped, so a caller never receives one with some required
        // fields null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static CustomEditTextBinding bindPrice(@NonNull View rootView) {
        int id;
        missingId: {
            CustomEditTextBinding binding = new CustomEditTextBinding(rootView);
            id = R.id.price_widget_order_total_product_price;
            CustomTextView priceWidgetOrderTotalProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetOrderTotalProductPrice == null) {
                break missingId;
            }
            binding.priceWidgetOrderTotalProductPrice = priceWidgetOrderTotalProductPrice;
            id = R.id.price_widget_order_total_carry_delivery_price;
            CustomTextView priceWidgetOrderTotalCarryDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetOrderTotalCarryDeliveryPrice == null) {
                break missingId;
            }
            binding.priceWidgetOrderTotalCarryDeliveryPrice = priceWidgetOrderTotalCarryDeliveryPrice;
            id = R.id.price_widget_order_discount_text;
            CustomTextView priceWidgetOrderDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetOrderDiscountText == null) {
                break missingId;
            }
            binding.priceWidgetOrderDiscountText = priceWidgetOrderDiscountText;
            id = R.id.price_widget_order_discount;
            CustomTextView priceWidgetOrderDiscount = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetOrderDiscount == null) {
                break missingId;
            }
            binding.priceWidgetOrderDiscount = priceWidgetOrderDiscount;
            id = R.id.price_widget_order_discount_code_text;
            CustomTextView priceWidgetOrderDiscountCodeText = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetOrderDiscountCodeText == null) {
                break missingId;
            }
            binding.priceWidgetOrderDiscountCodeText = priceWidgetOrderDiscountCodeText;
            id = R.id.price_widget_order_discount_code;
            CustomTextView priceWidgetOrderDiscountCode = ViewBindings.findChildViewById(rootView, id);
            if (priceWidgetOrderDiscountCode == null) {
                break missingId;
            }
            binding.priceWidgetOrderDiscountCode = priceWidgetOrderDiscountCode;
            // Reached only when all six price views were found.
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static CustomEditTextBinding bindCouponHead(@NonNull View rootView) {
        int id;
        missingId: {
            CustomEditTextBinding binding = new CustomEditTextBinding(rootView);
            id = R.id.tag;
            CouponTagWidget tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            binding.tag = tag;
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.img_logo;
            CustomImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            binding.imgLogo = imgLogo;
            id = R.id.brand_name;
            CustomTextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }
            binding.brandName = brandName;
            id = R.id.des;
            CustomTextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }
            binding.des = des;
            id = R.id.time;
            TimePromotionCountDown time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            binding.time = time;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static CustomEditTextBinding bindSelectProduct(@NonNull View rootView) {
        int id;
        missingId: {
            CustomEditTextBinding binding = new CustomEditTextBinding(rootView);
            id = R.id.close;
            CustomTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            binding.close = close;
            id = R.id.head_layout;
            View headLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (headLayoutView == null) {
                break missingId;
            }
            // Any check of the head view's own children is left to SelectProductHeadBinding.bind;
            // this method only requires the included view to exist.
            binding.headLayout = SelectProductHeadBinding.bind(headLayoutView);
            id = R.id.inner;
            View innerView = ViewBindings.findChildViewById(rootView, id);
            if (innerView == null) {
                break missingId;
            }
            // Same for the inner order row: AdapterMyHistoryOrderBinding.bind handles its
            // children.
            binding.inner = AdapterMyHistoryOrderBinding.bind(innerView);
            id = R.id.submit;
            CustomButtonVelvenex submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }
            binding.submit = submit;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static CustomEditTextBinding bind(@NonNull View rootView) {
        // Markers are tried in this order, so a root holding error_custom binds as an edit text
        // even if it also holds a later marker.
        if (ViewBindings.findChildViewById(rootView, R.id.error_custom) != null) {
            // Each marker is found again inside the chosen binder, so it is looked up twice.
            return bindEditText(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.price_widget_order_total_product_price) != null) {
            return bindPrice(rootView);
        }
        // The coupon head is recognised by img_logo, which none of the other three binders
        // requires.
        if (ViewBindings.findChildViewById(rootView, R.id.img_logo) != null) {
            return bindCouponHead(rootView);
        }
        // With no marker found, the root is bound as the select-product dialog, so an unrelated
        // view fails there at close with the missing-view exception.
        return bindSelectProduct(rootView);
    }

}
