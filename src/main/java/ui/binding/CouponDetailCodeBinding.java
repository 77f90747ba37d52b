/*
 * Binds the coupon price and code rows by looking up four required views under a root and storing
 * them in public fields. bind creates the holder first and fills each field in turn. The first
 * absent view ends the search and throws, so a holder that bind returns has all four fields set.
 * getRoot hands back that same root, cast to ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Price and code rows of the online coupon; layout layout_coupon_detail_code.
 */
public final class CouponDetailCodeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CustomTextView detailPrice;
    public LinearLayoutCompat detailCodeLayout;
    public CustomTextView widgetCouponCodeCode;
    public CustomTextView detailCodeNameUser;

    private CouponDetailCodeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // bind never checks the root's type, so this cast is where a root other than a
        // ConstraintLayout throws ClassCastException.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static CouponDetailCodeBinding bind(@NonNull View rootView) {
        int id;
        // This is a labeled block: each absent view breaks out to the throw below, and a complete
        // run returns from inside it. Because the holder exists before the first lookup, a failed
        // run discards a half-filled holder.
        missingId: {
            CouponDetailCodeBinding binding = new CouponDetailCodeBinding(rootView);
            id = R.id.detail_price;
            CustomTextView detailPrice = ViewBindings.findChildViewById(rootView, id);
            if (detailPrice == null) {
                break missingId;
            }
            binding.detailPrice = detailPrice;
            id = R.id.detail_code_layout;
            LinearLayoutCompat detailCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailCodeLayout == null) {
                break missingId;
            }
            binding.detailCodeLayout = detailCodeLayout;
            id = R.id.widget_coupon_code_code;
            CustomTextView widgetCouponCodeCode = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeCode == null) {
                break missingId;
            }
            binding.widgetCouponCodeCode = widgetCouponCodeCode;
            id = R.id.detail_code_name_user;
            CustomTextView detailCodeNameUser = ViewBindings.findChildViewById(rootView, id);
            if (detailCodeNameUser == null) {
                break missingId;
            }
            binding.detailCodeNameUser = detailCodeNameUser;
            return binding;
        }
        // id always holds the last looked-up resource, so after a break it names the first absent
        // view. For example, with detail_price present but detail_code_layout absent, the message
        // names detail_code_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
