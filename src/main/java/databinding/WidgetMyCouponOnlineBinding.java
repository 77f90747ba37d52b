/*
 * Binds the views of an online coupon widget: two images, brand and description texts, a nested
 * coupon detail binding, and barcode and QR code views. Callers either inflate
 * widget_my_coupon_online through inflate or pass an existing root to bind. bind fills a fresh
 * object field by field in a fixed order and throws on the first missing id, so a returned binding
 * always has all seven fields set. The root is kept untyped and cast to ConstraintLayout only when
 * getRoot is called.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.code.BarCodeImage;
import com.velvenex.android.utility.customview.code.QrCodeImage;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import ui.binding.CouponDetailCodeBinding;

/**
 * Views of the online coupon widget (widget_my_coupon_online).
 */
public final class WidgetMyCouponOnlineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Public, mutable and null until bind assigns them; each is set right after its own lookup
     * succeeds.
     */
    public CustomImageView bgImg;
    public CustomImageView status;
    public CustomTextView brandName;
    public CustomTextView couponDes;
    /**
     * Holds the result of CouponDetailCodeBinding.bind on the view with id layout_detail_widget,
     * not the view itself.
     */
    public CouponDetailCodeBinding layoutDetailWidget;
    public BarCodeImage widgetCouponCodeBarcode;
    public QrCodeImage widgetCouponCodeQr;

    private WidgetMyCouponOnlineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    /**
     * Inflates with parent for layout params but no attach, then adds the root itself when
     * attachToParent is true; bind runs after that, so a missing view throws with the root already
     * added.
     */
    @NonNull
    public static WidgetMyCouponOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_my_coupon_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMyCouponOnlineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Created before any lookup; a break leaves it unreturned, so a partly filled object
            // never reaches a caller.
            WidgetMyCouponOnlineBinding binding = new WidgetMyCouponOnlineBinding(rootView);
            id = R.id.bg_img;
            CustomImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }
            binding.bgImg = bgImg;
            id = R.id.status;
            CustomImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            binding.status = status;
            id = R.id.brand_name;
            CustomTextView brandName = ViewBindings.findChildViewById(rootView, id);
            if (brandName == null) {
                break missingId;
            }
            binding.brandName = brandName;
            id = R.id.coupon_des;
            CustomTextView couponDes = ViewBindings.findChildViewById(rootView, id);
            if (couponDes == null) {
                break missingId;
            }
            binding.couponDes = couponDes;
            id = R.id.layout_detail_widget;
            View layoutDetailWidgetView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetailWidgetView == null) {
                break missingId;
            }
            // Exceptions from CouponDetailCodeBinding.bind propagate directly, and the barcode and
            // QR lookups after it then never run.
            binding.layoutDetailWidget = CouponDetailCodeBinding.bind(layoutDetailWidgetView);
            id = R.id.widget_coupon_code_barcode;
            BarCodeImage widgetCouponCodeBarcode = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeBarcode == null) {
                break missingId;
            }
            binding.widgetCouponCodeBarcode = widgetCouponCodeBarcode;
            id = R.id.widget_coupon_code_qr;
            QrCodeImage widgetCouponCodeQr = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeQr == null) {
                break missingId;
            }
            binding.widgetCouponCodeQr = widgetCouponCodeQr;
            return binding;
        }
        // E.g. with widget_coupon_code_qr missing, id holds R.id.widget_coupon_code_qr, the first
        // six fields are already set on the discarded object, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
