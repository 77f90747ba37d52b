/*
 * Binds the percent badge of the coupon tag. bind looks up the badge container, the icon and the
 * percent text in that order, fills the holder as it goes, and throws naming the first absent
 * view. getRoot returns the root cast to LinearLayoutCompat, which is the only place the root's
 * type is checked.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.NoPaddingTextView;

/**
 * The percent badge inside the coupon tag widget; layout layout_coupon_tag_percent.
 */
public final class CouponTagPercentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public LinearLayoutCompat layoutPercent;
    public CustomImageView img;
    public NoPaddingTextView percent;

    private CouponTagPercentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return (LinearLayoutCompat) rootView;
    }

    @NonNull
    public static CouponTagPercentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            CouponTagPercentBinding binding = new CouponTagPercentBinding(rootView);
            id = R.id.layout_percent;
            // findChildViewById skips the root itself, so layout_percent must be a descendant. A
            // root that carries that id alone does not satisfy this lookup.
            LinearLayoutCompat layoutPercent = ViewBindings.findChildViewById(rootView, id);
            if (layoutPercent == null) {
                break missingId;
            }
            binding.layoutPercent = layoutPercent;
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.percent;
            NoPaddingTextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }
            binding.percent = percent;
            return binding;
        }
        // id names the lookup that broke out. For example, it is percent when the container and
        // the icon exist but the text does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
