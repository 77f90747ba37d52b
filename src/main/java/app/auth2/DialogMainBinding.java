/*
 * Binds five different layouts into one holder. Four public inflate methods each inflate one
 * layout and pass it to that layout's private binder; the flash-sale row has no inflate method and
 * is bound only through bind, which probes an existing view for a marker. Each binder fills only
 * its layout's group of fields, walking required ids in order and throwing on the first missing
 * one, so every other field stays null. A separate public constructor fills only the positional
 * fields and skips all lookups, so callers must read only the fields of the layout they bound or
 * built.
 */
package app.auth2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.time.TimeAffCountDown;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomTextView;
import ui.binding.ShareSocialItemBinding;

/**
 * Holder for the info dialog (dialog_main), the brand-tag picker (dialog_brand_tag), the share dialog (dialog_share_item), the my-coupon head row (adapter_coupon_my_coupon_head), the flash-sale row of the ads feed (adapter_pro_aff_flash_sale) and the address and empty widgets, whose views it keeps by position.
 */
public final class DialogMainBinding implements ViewBinding {
    /**
     * Set by both constructors and returned unchanged by getRoot.
     */
    @NonNull
    private final View rootView;

    /**
     * secondView to eighthView are set only by the public constructor, in parameter order, and
     * stay null after any bind or inflate.
     */
    public View secondView;
    public View thirdView;
    public View fourthView;
    public View fifthView;
    public View sixthView;
    public View seventhView;
    public View eighthView;
    /**
     * icon through rightButton are set only by bindInfo; title is also set by bindBrandTag.
     */
    public CustomTextView icon;
    public CustomTextView title;
    public CustomTextView des;
    public CustomTextView centerButton;
    public LinearLayoutCompat layoutLeftLightButton;
    public CustomTextView leftButton;
    public CustomTextView rightButton;
    /**
     * imgClose through confirmButton are set only by bindBrandTag.
     */
    public CustomTextView imgClose;
    public RadioGroup radioGroup;
    /**
     * recycleView holds recycle_view from the brand-tag picker, while recyclerView below holds
     * recycler_view from the flash-sale row; the two ids differ.
     */
    public RecyclerView recycleView;
    public CustomButtonVelvenex confirmButton;
    /**
     * close through link are set only by bindShare.
     */
    public CustomTextView close;
    public View view2;
    /**
     * The four share entries are nested bindings over included views.
     */
    public ShareSocialItemBinding facebook;
    public ShareSocialItemBinding twitter;
    public ShareSocialItemBinding line;
    public ShareSocialItemBinding link;
    /**
     * seeAll is set by both bindCouponHead and bindFlashSale, since both layouts have a see_all
     * view.
     */
    public CustomTextView seeAll;
    /**
     * loadingLayout through myCouponIndicator are set only by bindCouponHead.
     */
    public ConstraintLayout loadingLayout;
    public EmptyView empty;
    public LoopingViewPager myCouponPager;
    public PageIndicatorView myCouponIndicator;
    /**
     * layout through recyclerView are set only by bindFlashSale.
     */
    public ConstraintLayout layout;
    public TimeAffCountDown flashSaleCountDown;
    public RecyclerView recyclerView;

    /**
     * Private, used by the binders; all view fields start null.
     */
    private DialogMainBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Performs no lookups and no null checks, so any of the seven views may be null here.
     */
    public DialogMainBinding(View rootView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View seventhView, View eighthView) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) rootView;
    }

    @NonNull
    public static DialogMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout parameters; the
        // view is then added by hand when asked.
        View root = inflater.inflate(R.layout.dialog_main, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The fresh view goes straight to bindInfo, without the marker probing of bind.
        return bindInfo(root);
    }

    @NonNull
    private static DialogMainBinding bindInfo(@NonNull View rootView) {
        int id;
        missingId: {
            // break missingId skips the return, so the code after the block runs only on a failed
            // lookup, with id naming it.
            DialogMainBinding binding = new DialogMainBinding(rootView);
            id = R.id.icon;
            CustomTextView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            binding.icon = icon;
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.des;
            CustomTextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }
            binding.des = des;
            id = R.id.center_button;
            CustomTextView centerButton = ViewBindings.findChildViewById(rootView, id);
            if (centerButton == null) {
                break missingId;
            }
            binding.centerButton = centerButton;
            id = R.id.layout_left_light_button;
            LinearLayoutCompat layoutLeftLightButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeftLightButton == null) {
                break missingId;
            }
            binding.layoutLeftLightButton = layoutLeftLightButton;
            id = R.id.left_button;
            CustomTextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }
            binding.leftButton = leftButton;
            id = R.id.right_button;
            CustomTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }
            binding.rightButton = rightButton;
            return binding;
        }
        // getResourceName gives the package:type/name text; an id without a resource name throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The partly filled binding is dropped, so no caller receives one with a required field
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMainBinding inflateBrandTag(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach order as inflate, for the brand-tag picker.
        View root = inflater.inflate(R.layout.dialog_brand_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindBrandTag(root);
    }

    @NonNull
    private static DialogMainBinding bindBrandTag(@NonNull View rootView) {
        int id;
        missingId: {
            DialogMainBinding binding = new DialogMainBinding(rootView);
            id = R.id.img_close;
            CustomTextView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            binding.imgClose = imgClose;
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.radio_group;
            // The result is cast to RadioGroup at assignment; a different view class under that id
            // throws ClassCastException rather than the missing-view exception.
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            binding.radioGroup = radioGroup;
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            binding.recycleView = recycleView;
            id = R.id.confirm_button;
            CustomButtonVelvenex confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            binding.confirmButton = confirmButton;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMainBinding inflateShare(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach order, for the share dialog.
        View root = inflater.inflate(R.layout.dialog_share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindShare(root);
    }

    @NonNull
    private static DialogMainBinding bindShare(@NonNull View rootView) {
        int id;
        missingId: {
            DialogMainBinding binding = new DialogMainBinding(rootView);
            id = R.id.close;
            CustomTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            binding.close = close;
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            binding.view2 = view2;
            id = R.id.facebook;
            View facebookView = ViewBindings.findChildViewById(rootView, id);
            if (facebookView == null) {
                break missingId;
            }
            // Only the included view's existence is checked here; its children are left to
            // ShareSocialItemBinding.bind.
            binding.facebook = ShareSocialItemBinding.bind(facebookView);
            id = R.id.twitter;
            View twitterView = ViewBindings.findChildViewById(rootView, id);
            if (twitterView == null) {
                break missingId;
            }
            // Worked case: if the twitter entry is missing, close, view2 and facebook are found,
            // id ends as R.id.twitter and the exception names it.
            binding.twitter = ShareSocialItemBinding.bind(twitterView);
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }
            binding.line = ShareSocialItemBinding.bind(lineView);
            id = R.id.link;
            View linkView = ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }
            binding.link = ShareSocialItemBinding.bind(linkView);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMainBinding inflateCouponHead(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same inflate-then-attach order, for the my-coupon head row.
        View root = inflater.inflate(R.layout.adapter_coupon_my_coupon_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindCouponHead(root);
    }

    @NonNull
    private static DialogMainBinding bindCouponHead(@NonNull View rootView) {
        int id;
        missingId: {
            DialogMainBinding binding = new DialogMainBinding(rootView);
            id = R.id.see_all;
            CustomTextView seeAll = ViewBindings.findChildViewById(rootView, id);
            if (seeAll == null) {
                break missingId;
            }
            binding.seeAll = seeAll;
            id = R.id.loading_layout;
            ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            binding.loadingLayout = loadingLayout;
            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            binding.empty = empty;
            id = R.id.my_coupon_pager;
            // LoopingViewPager and PageIndicatorView come from their libraries and are only found
            // and stored here.
            LoopingViewPager myCouponPager = ViewBindings.findChildViewById(rootView, id);
            if (myCouponPager == null) {
                break missingId;
            }
            binding.myCouponPager = myCouponPager;
            id = R.id.my_coupon_indicator;
            PageIndicatorView myCouponIndicator = ViewBindings.findChildViewById(rootView, id);
            if (myCouponIndicator == null) {
                break missingId;
            }
            binding.myCouponIndicator = myCouponIndicator;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static DialogMainBinding bindFlashSale(@NonNull View rootView) {
        int id;
        missingId: {
            DialogMainBinding binding = new DialogMainBinding(rootView);
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.flash_sale_count_down;
            TimeAffCountDown flashSaleCountDown = ViewBindings.findChildViewById(rootView, id);
            if (flashSaleCountDown == null) {
                break missingId;
            }
            binding.flashSaleCountDown = flashSaleCountDown;
            // see_all is shared with the coupon head, which is why bind tells the two apart by
            // my_coupon_pager instead.
            id = R.id.see_all;
            CustomTextView seeAll = ViewBindings.findChildViewById(rootView, id);
            if (seeAll == null) {
                break missingId;
            }
            binding.seeAll = seeAll;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            binding.recyclerView = recyclerView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static DialogMainBinding bind(@NonNull View rootView) {
        // Markers are tried in this order, and the first found wins; each is looked up again
        // inside the chosen binder.
        if (ViewBindings.findChildViewById(rootView, R.id.layout_left_light_button) != null) {
            return bindInfo(rootView);
        }
        // title is shared by the info and brand-tag layouts, so confirm_button is used instead.
        if (ViewBindings.findChildViewById(rootView, R.id.confirm_button) != null) {
            return bindBrandTag(rootView);
        }
        // Among the binders only bindShare requires facebook.
        if (ViewBindings.findChildViewById(rootView, R.id.facebook) != null) {
            return bindShare(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.my_coupon_pager) != null) {
            return bindCouponHead(rootView);
        }
        // Any root without the four markers lands here, so an unrelated view fails at its first
        // missing id, layout, with the missing-view exception.
        return bindFlashSale(rootView);
    }

}
