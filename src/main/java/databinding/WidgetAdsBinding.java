/*
 * Binds the views of the ads card to typed fields. bind creates an empty WidgetAdsBinding first
 * and copies each view into it as its lookup succeeds, walking sixteen ids in a fixed order. The
 * first missing id aborts with a NullPointerException naming it, and the partly filled object is
 * dropped. The time_special child is not stored as a view but handed to TimeSpecialBinding.bind,
 * giving a nested binding. getRoot casts the stored root to ConstraintLayout on each call, so bind
 * does not check the root's type.
 */
package databinding;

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
import com.velvenex.android.utility.customview.ads.WidgetTagDiscount;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;
import ui.binding.TimeSpecialBinding;

/**
 * Views of the ads card (widget_ads).
 */
public final class WidgetAdsBinding implements ViewBinding {
    /**
     * Kept as a plain View; bind requires no particular root type.
     */
    @NonNull
    private final View rootView;

    /**
     * These fields are public and not final, so they start null and are filled only inside bind;
     * code holding the object can also replace them later.
     */
    public WidgetTagDiscount tagDiscount;
    public CustomImageView imgPlatform;
    public CustomTextView namePlatform;
    public CustomTextView promotionPlatform;
    public CustomTextView nameProduct;
    public CustomTextView price;
    public CustomTextView fullPrice;
    public CustomImageView iconStar;
    public CustomTextView textScore;
    public View divider;
    public CustomTextView numberOfSelling;
    public LinearLayoutCompat layoutTimeSpecial;
    /**
     * A nested binding rather than a view: whatever TimeSpecialBinding.bind returns for the view
     * with id time_special.
     */
    public TimeSpecialBinding timeSpecial;
    public AppCompatCheckedTextView notification;
    public CustomImageView likeBtn;
    public ShareViewWidget shareBtn;

    /**
     * Private, and stores only the root; every other field is assigned afterwards by bind.
     */
    private WidgetAdsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast runs on every call, so a root that is not a ConstraintLayout throws
        // ClassCastException here rather than in bind.
        return (ConstraintLayout) rootView;
    }

    /**
     * The only way to get an instance. Unlike the constructor-based bindings, the object exists
     * before any lookup, but it leaves this method only after all sixteen lookups succeed.
     */
    @NonNull
    public static WidgetAdsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Created inside the labelled block, so a break leaves it unreturned and callers never
            // receive a binding with null view fields.
            WidgetAdsBinding binding = new WidgetAdsBinding(rootView);
            id = R.id.tag_discount;
            WidgetTagDiscount tagDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tagDiscount == null) {
                break missingId;
            }
            binding.tagDiscount = tagDiscount;
            id = R.id.img_platform;
            CustomImageView imgPlatform = ViewBindings.findChildViewById(rootView, id);
            if (imgPlatform == null) {
                break missingId;
            }
            binding.imgPlatform = imgPlatform;
            id = R.id.name_platform;
            CustomTextView namePlatform = ViewBindings.findChildViewById(rootView, id);
            if (namePlatform == null) {
                break missingId;
            }
            binding.namePlatform = namePlatform;
            id = R.id.promotion_platform;
            CustomTextView promotionPlatform = ViewBindings.findChildViewById(rootView, id);
            if (promotionPlatform == null) {
                break missingId;
            }
            binding.promotionPlatform = promotionPlatform;
            id = R.id.name_product;
            CustomTextView nameProduct = ViewBindings.findChildViewById(rootView, id);
            if (nameProduct == null) {
                break missingId;
            }
            binding.nameProduct = nameProduct;
            id = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            binding.price = price;
            id = R.id.full_price;
            CustomTextView fullPrice = ViewBindings.findChildViewById(rootView, id);
            if (fullPrice == null) {
                break missingId;
            }
            binding.fullPrice = fullPrice;
            id = R.id.icon_star;
            CustomImageView iconStar = ViewBindings.findChildViewById(rootView, id);
            if (iconStar == null) {
                break missingId;
            }
            binding.iconStar = iconStar;
            id = R.id.text_score;
            CustomTextView textScore = ViewBindings.findChildViewById(rootView, id);
            if (textScore == null) {
                break missingId;
            }
            binding.textScore = textScore;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            binding.divider = divider;
            id = R.id.number_of_selling;
            CustomTextView numberOfSelling = ViewBindings.findChildViewById(rootView, id);
            if (numberOfSelling == null) {
                break missingId;
            }
            binding.numberOfSelling = numberOfSelling;
            // layout_time_special and time_special are looked up separately, so both ids must
            // exist in the layout.
            id = R.id.layout_time_special;
            LinearLayoutCompat layoutTimeSpecial = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimeSpecial == null) {
                break missingId;
            }
            binding.layoutTimeSpecial = layoutTimeSpecial;
            id = R.id.time_special;
            View timeSpecialView = ViewBindings.findChildViewById(rootView, id);
            if (timeSpecialView == null) {
                break missingId;
            }
            // Any exception from TimeSpecialBinding.bind propagates from here, before
            // notification, like_btn and share_btn are searched.
            binding.timeSpecial = TimeSpecialBinding.bind(timeSpecialView);
            id = R.id.notification;
            AppCompatCheckedTextView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }
            binding.notification = notification;
            id = R.id.like_btn;
            CustomImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
            if (likeBtn == null) {
                break missingId;
            }
            binding.likeBtn = likeBtn;
            id = R.id.share_btn;
            ShareViewWidget shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }
            binding.shareBtn = shareBtn;
            return binding;
        }
        // E.g. if like_btn is missing, id is R.id.like_btn, the fourteen earlier fields are
        // already set on the discarded object, and the message names like_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
