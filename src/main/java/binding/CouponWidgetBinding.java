/*
 * Collects the views of the coupon card from a root the caller already has: bind creates an empty
 * binding, then finds each required child by id and stores it in its field straight away, stopping
 * with an exception at the first absent one. Fields are public and not final, so they are filled
 * one by one during bind and any caller may replace them later.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.coupon.CouponTagWidget;
import com.velvenex.android.utility.customview.time.TimePromotionCountDown;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Views of the coupon card (widget_coupon).
 */
public final class CouponWidgetBinding implements ViewBinding {
    /**
     * Stored as a plain View; its type is checked only when getRoot casts it.
     */
    @NonNull
    private final View rootView;

    /**
     * Each field stays null until bind reaches its lookup; a binding returned by bind has all of
     * them set.
     */
    public CouponTagWidget tag;
    public ConstraintLayout card;
    public CustomImageView img;
    public CustomImageView imgLogo;
    public CustomTextView brandName;
    public CustomTextView des;
    public CustomTextView price;
    public CustomTextView date;
    public TimePromotionCountDown time;
    public AppCompatCheckedTextView likeBtn;
    public CustomTextView likeText;
    public CustomTextView shareBtn;
    public ConstraintLayout btn;
    public CustomTextView btnText;
    public View blur;

    /**
     * Private, so bind is the only way in and every returned binding was filled completely.
     */
    private CouponWidgetBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast runs on every call: a root that is not a ConstraintLayout passes bind but
        // throws ClassCastException here.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static CouponWidgetBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id holding the id whose lookup returned null; the lookup
        // order below decides which absent view is reported first, tag before card and so on.
        missingId: {
            // The binding exists before any lookup; if one fails, it is dropped half filled, since
            // the exception leaves bind before it can be returned.
            CouponWidgetBinding binding = new CouponWidgetBinding(rootView);
            id = R.id.tag;
            CouponTagWidget tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            // Each field is assigned right after its lookup succeeds; a new view needs both a
            // lookup and an assignment, or its field stays null.
            binding.tag = tag;
            id = R.id.card;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            binding.card = card;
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
            id = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            binding.price = price;
            id = R.id.date;
            CustomTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            binding.date = date;
            id = R.id.time;
            TimePromotionCountDown time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            binding.time = time;
            id = R.id.like_btn;
            AppCompatCheckedTextView likeBtn = ViewBindings.findChildViewById(rootView, id);
            if (likeBtn == null) {
                break missingId;
            }
            binding.likeBtn = likeBtn;
            id = R.id.like_text;
            CustomTextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }
            binding.likeText = likeText;
            id = R.id.share_btn;
            CustomTextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }
            binding.shareBtn = shareBtn;
            id = R.id.btn;
            ConstraintLayout btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }
            binding.btn = btn;
            id = R.id.btn_text;
            CustomTextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }
            binding.btnText = btnText;
            id = R.id.blur;
            // blur is looked up as a plain View, so any view type with that id is accepted.
            View blur = ViewBindings.findChildViewById(rootView, id);
            if (blur == null) {
                break missingId;
            }
            binding.blur = blur;
            // Reached only after all fifteen lookups succeeded.
            return binding;
        }
        // Converts the failing id to its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
