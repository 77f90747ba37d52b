/*
 * Serves as a single holder type for several layouts: a nearby branch row, a coupon widget, a
 * shipped-tracking widget and a review item. Each of these fills only its own group of public
 * fields and leaves the rest null. inflate and inflateMyCoupon inflate a fixed layout and go
 * straight to bindNearby or bindMyCoupon, while the public bind chooses one of the three bind
 * methods by probing for a view that tells the layouts apart. Each private bind method creates an
 * empty holder, stores each view as its lookup succeeds, and throws naming the first missing ID.
 * The review item uses the public constructor and passes views it has already found.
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
import com.velvenex.android.utility.customview.coupon.CouponTagWidget;
import com.velvenex.android.utility.customview.shopper.ReplyShopperWidget;
import com.velvenex.android.utility.customview.view.ConstraintLayoutWithDisableSupport;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.willy.ratingbar.ScaleRatingBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder shared by the nearby branch row (adapter_nearby_branch), the my-coupon widget (widget_my_coupon), the shipped widget (widget_shipped) and the review widget, which builds it from views it found.
 */
public final class HeaderItemBinding implements ViewBinding {
    /**
     * Held as a plain View because the bind methods accept any root; getRoot casts it only when
     * asked.
     */
    @NonNull
    private final View rootView;

    /**
     * The fields are mutable and grouped by layout, and only the group matching how this holder
     * was built is filled, so callers must read only their layout's group; date is shared, set
     * both by the review constructor and by bindNearby.
     */
    public CustomTextView comment;
    public CustomTextView date;
    public CustomTextView edit;
    public CustomImageView img1;
    public CustomImageView img2;
    public CustomImageView img3;
    public CustomTextView imgMore;
    public CircleImageView imgPeople;
    public LinearLayoutCompat layoutImg;
    public View layoutImgMock;
    public CustomTextView name;
    public ReplyShopperWidget reply;
    public ScaleRatingBar startRating;
    /**
     * Nearby branch group, filled by bindNearby only, along with the shared date field.
     */
    public CustomImageView img;
    public CustomTextView mapTitle;
    public LinearLayoutCompat layoutMap;
    public LinearLayoutCompat layoutDes;
    public CustomTextView des;
    public LinearLayoutCompat layoutDate;
    public CustomTextView priceText;
    public CustomTextView price;
    /**
     * Coupon group, filled by bindMyCoupon only.
     */
    public ConstraintLayoutWithDisableSupport layout;
    public CustomImageView bgImg;
    public CustomImageView bgImgDisable;
    public LinearLayoutCompat layoutContent;
    public CustomImageView imgLogo;
    public CustomTextView title;
    public CouponTagWidget tag;
    public CustomTextView icon;
    public CustomTextView time;
    public CustomImageView status;
    public View layoutDisable;
    public View empty;
    /**
     * Shipped tracking group, filled by bindShipped only.
     */
    public View lineShipped;
    public CustomTextView layoutShippedTrackNumber;
    public CustomTextView layoutShippedTrackNumberLink;
    public LinearLayoutCompat shippedTrackCopy;
    public CustomTextView shippedTrackCopyIcon;
    public CustomTextView shippedTrackCopyText;
    public LinearLayoutCompat layoutShippedTrackImgOnly;
    public CustomImageView shippedTrackImg;

    /**
     * Leaves every view field null, so each bind method sets just its own group as its lookups
     * succeed.
     */
    private HeaderItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Fills only the review group, comment through startRating, and leaves the nearby, coupon and
     * shipped fields null; it checks nothing and stores each argument as given.
     */
    public HeaderItemBinding(ConstraintLayout rootView, CustomTextView comment, CustomTextView date, CustomTextView edit, CustomImageView img1, CustomImageView img2, CustomImageView img3, CustomTextView imgMore, CircleImageView imgPeople, LinearLayoutCompat layoutImg, View layoutImgMock, CustomTextView name, ReplyShopperWidget reply, ScaleRatingBar startRating) {
        this.rootView = rootView;
        this.comment = comment;
        this.date = date;
        this.edit = edit;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.imgMore = imgMore;
        this.imgPeople = imgPeople;
        this.layoutImg = layoutImg;
        this.layoutImgMock = layoutImgMock;
        this.name = name;
        this.reply = reply;
        this.startRating = startRating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast runs on every call, so the stored root must be a ConstraintLayout, or this
        // throws ClassCastException.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This overload always inflates the nearby branch layout; no inflate method in this class
        // produces the shipped layout, which is reached only through bind.
        View root = inflater.inflate(R.layout.adapter_nearby_branch, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bindNearby(root);
    }

    @NonNull
    private static HeaderItemBinding bindNearby(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception below names the first view that is
        // absent.
        int id;
        missingId: {
            // The holder is created before any lookup so each found view can be stored at once; if
            // a later lookup fails, the half-filled holder is dropped and only the exception
            // leaves this method.
            HeaderItemBinding binding = new HeaderItemBinding(rootView);
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.map_title;
            CustomTextView mapTitle = ViewBindings.findChildViewById(rootView, id);
            if (mapTitle == null) {
                break missingId;
            }
            binding.mapTitle = mapTitle;
            id = R.id.layout_map;
            LinearLayoutCompat layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }
            binding.layoutMap = layoutMap;
            id = R.id.layout_des;
            LinearLayoutCompat layoutDes = ViewBindings.findChildViewById(rootView, id);
            if (layoutDes == null) {
                break missingId;
            }
            binding.layoutDes = layoutDes;
            id = R.id.des;
            CustomTextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }
            binding.des = des;
            id = R.id.layout_date;
            LinearLayoutCompat layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }
            binding.layoutDate = layoutDate;
            id = R.id.date;
            CustomTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            binding.date = date;
            id = R.id.price_text;
            CustomTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            binding.priceText = priceText;
            id = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            binding.price = price;
            // Reached only after all nine nearby views were found and stored.
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderItemBinding inflateMyCoupon(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes straight to bindMyCoupon because the layout is already known, skipping the probe
        // that bind does.
        return bindMyCoupon(root);
    }

    @NonNull
    private static HeaderItemBinding bindMyCoupon(@NonNull View rootView) {
        int id;
        missingId: {
            HeaderItemBinding binding = new HeaderItemBinding(rootView);
            // This first lookup finds a child ConstraintLayoutWithDisableSupport under the root;
            // it is a separate view from rootView.
            id = R.id.layout;
            ConstraintLayoutWithDisableSupport layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.bg_img;
            CustomImageView bgImg = ViewBindings.findChildViewById(rootView, id);
            if (bgImg == null) {
                break missingId;
            }
            binding.bgImg = bgImg;
            id = R.id.bg_img_disable;
            CustomImageView bgImgDisable = ViewBindings.findChildViewById(rootView, id);
            if (bgImgDisable == null) {
                break missingId;
            }
            binding.bgImgDisable = bgImgDisable;
            id = R.id.layout_content;
            LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            binding.layoutContent = layoutContent;
            id = R.id.img_logo;
            CustomImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }
            binding.imgLogo = imgLogo;
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.tag;
            CouponTagWidget tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            binding.tag = tag;
            id = R.id.icon;
            CustomTextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            binding.icon = icon;
            id = R.id.time;
            CustomTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            binding.time = time;
            id = R.id.status;
            CustomImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            binding.status = status;
            id = R.id.layout_disable;
            View layoutDisable = ViewBindings.findChildViewById(rootView, id);
            if (layoutDisable == null) {
                break missingId;
            }
            binding.layoutDisable = layoutDisable;
            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            binding.empty = empty;
            // All twelve coupon views were found; the review, nearby and shipped groups remain
            // null.
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static HeaderItemBinding bindShipped(@NonNull View rootView) {
        int id;
        missingId: {
            // Only reached from bind, when the root has neither layout_map nor bg_img_disable
            // below it; a root that also lacks line_shipped fails at the first lookup.
            HeaderItemBinding binding = new HeaderItemBinding(rootView);
            id = R.id.line_shipped;
            View lineShipped = ViewBindings.findChildViewById(rootView, id);
            if (lineShipped == null) {
                break missingId;
            }
            binding.lineShipped = lineShipped;
            id = R.id.layout_shipped_track_number;
            CustomTextView layoutShippedTrackNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutShippedTrackNumber == null) {
                break missingId;
            }
            binding.layoutShippedTrackNumber = layoutShippedTrackNumber;
            id = R.id.layout_shipped_track_number_link;
            CustomTextView layoutShippedTrackNumberLink = ViewBindings.findChildViewById(rootView, id);
            if (layoutShippedTrackNumberLink == null) {
                break missingId;
            }
            binding.layoutShippedTrackNumberLink = layoutShippedTrackNumberLink;
            id = R.id.shipped_track_copy;
            LinearLayoutCompat shippedTrackCopy = ViewBindings.findChildViewById(rootView, id);
            if (shippedTrackCopy == null) {
                break missingId;
            }
            binding.shippedTrackCopy = shippedTrackCopy;
            id = R.id.shipped_track_copy_icon;
            CustomTextView shippedTrackCopyIcon = ViewBindings.findChildViewById(rootView, id);
            if (shippedTrackCopyIcon == null) {
                break missingId;
            }
            binding.shippedTrackCopyIcon = shippedTrackCopyIcon;
            id = R.id.shipped_track_copy_text;
            CustomTextView shippedTrackCopyText = ViewBindings.findChildViewById(rootView, id);
            if (shippedTrackCopyText == null) {
                break missingId;
            }
            binding.shippedTrackCopyText = shippedTrackCopyText;
            id = R.id.layout_shipped_track_img_only;
            LinearLayoutCompat layoutShippedTrackImgOnly = ViewBindings.findChildViewById(rootView, id);
            if (layoutShippedTrackImgOnly == null) {
                break missingId;
            }
            binding.layoutShippedTrackImgOnly = layoutShippedTrackImgOnly;
            id = R.id.shipped_track_img;
            CustomImageView shippedTrackImg = ViewBindings.findChildViewById(rootView, id);
            if (shippedTrackImg == null) {
                break missingId;
            }
            binding.shippedTrackImg = shippedTrackImg;
            // All eight tracking views were found; every other group stays null.
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static HeaderItemBinding bind(@NonNull View rootView) {
        // Order matters: layout_map is tested first, so a root containing both probe views binds
        // as the nearby layout, and a root with bg_img_disable but no layout_map binds as the
        // coupon layout.
        if (ViewBindings.findChildViewById(rootView, R.id.layout_map) != null) {
            return bindNearby(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.bg_img_disable) != null) {
            return bindMyCoupon(rootView);
        }
        // Every other root goes to bindShipped, which throws naming the first tracking view it
        // cannot find.
        return bindShipped(rootView);
    }

}
