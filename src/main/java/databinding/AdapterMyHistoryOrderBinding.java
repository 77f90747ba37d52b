/*
 * Wraps one of several row or widget view trees in a single holder whose public fields point at
 * that tree's child views. Each private bind method looks up the children of one layout in a fixed
 * order and fills only its own fields, so every other field stays null; callers must read only the
 * fields of the layout they actually have. The two inflate methods create a specific layout and
 * bind it directly. The public bind inspects an existing tree and chooses a bind method by which
 * marker view the tree contains. An absent required child ends the bind with a
 * NullPointerException naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.badge.HistoryOrderBadgeView;
import com.velvenex.android.utility.customview.coupon.MyCouponWidget;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.CouponTagPercentBinding;

/**
 * Holder shared by the event menu row (adapter_my_event_menu), the coupon news row (adapter_coupon_news), the coupon tag widget, the ads title row, the event form description row, the select-product input and the widgets and dialogs that build it from views they found.
 */
public final class AdapterMyHistoryOrderBinding implements ViewBinding {
    /**
     * Typed as View rather than a specific layout class, so rows whose roots are different view
     * groups can share this holder; getRoot hands it back unchanged.
     */
    @NonNull
    private final View rootView;

    /**
     * Every field is public and mutable, and each bind path or constructor sets only a few of
     * them; after inflate, for example, only container, iconStatus and text are non-null.
     * View-typed fields such as layout hold whatever the path found: a ConstraintLayout for the
     * coupon news row, a LinearLayoutCompat for the coupon tag.
     */
    public View layout;
    public CustomButtonVelvenex centerButton;
    public CircleImageView close;
    public CustomImageView img;
    public ConstraintLayout rootLayout;
    public MyCouponWidget myCoupon;
    public View btn;
    public View edit;
    public View titleView;
    public ConstraintLayout container;
    public HistoryOrderBadgeView iconStatus;
    public CustomTextView text;
    public RecyclerView recycleView;
    public LinearLayoutCompat layoutParent;
    /**
     * Holds a nested binding rather than a view; it is built from the include's root by
     * CouponTagPercentBinding.bind inside bindCouponTag.
     */
    public CouponTagPercentBinding layoutPercent;
    public CustomTextView textTrendProduct;
    public CustomTextView seeAll;
    public CustomEditTextMain editText;
    public AppCompatEditText des;

    /**
     * Private so that only the bind methods, which fill fields straight after, create a holder
     * that has nothing set but its root.
     */
    private AdapterMyHistoryOrderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Builds a holder from views the caller already has, with no lookups and no checks, so any
     * null argument is stored as given.
     */
    public AdapterMyHistoryOrderBinding(ConstraintLayout rootView, CustomButtonVelvenex centerButton, CircleImageView close, CustomImageView img) {
        this.rootView = rootView;
        this.centerButton = centerButton;
        this.close = close;
        this.img = img;
    }

    /**
     * Same pattern for another view set; layout and rootLayout are two separate ConstraintLayout
     * references and are not tied to each other here.
     */
    public AdapterMyHistoryOrderBinding(ConstraintLayout rootView, ConstraintLayout layout, ConstraintLayout rootLayout, MyCouponWidget myCoupon) {
        this.rootView = rootView;
        this.layout = layout;
        this.rootLayout = rootLayout;
        this.myCoupon = myCoupon;
    }

    /**
     * btn and edit land in View-typed fields, so callers must cast back to CustomTextView or
     * CustomEditText to use their own methods.
     */
    public AdapterMyHistoryOrderBinding(ConstraintLayout rootView, CustomTextView btn, CustomEditText edit, CustomTextView titleView) {
        this.rootView = rootView;
        this.btn = btn;
        this.edit = edit;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast is only to View, so it succeeds for any root this holder was given.
        return (View) rootView;
    }

    @NonNull
    public static AdapterMyHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build layout params from the
        // parent while still returning the row's own root; inflating with attach set to true would
        // return the parent instead. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_my_event_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attach, on the same root either way.
        return bindEventMenu(root);
    }

    @NonNull
    private static AdapterMyHistoryOrderBinding bindEventMenu(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID whose
        // lookup just failed.
        int id;
        // Each failed lookup breaks out to the shared error path below; reaching the return means
        // every required view was found.
        missingId: {
            // The holder is created before the lookups and filled one field at a time; if a later
            // lookup fails it is dropped along with the exception, so a caller never receives a
            // half-filled one.
            AdapterMyHistoryOrderBinding binding = new AdapterMyHistoryOrderBinding(rootView);
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            binding.container = container;
            id = R.id.icon_status;
            HistoryOrderBadgeView iconStatus = ViewBindings.findChildViewById(rootView, id);
            if (iconStatus == null) {
                break missingId;
            }
            binding.iconStatus = iconStatus;
            id = R.id.text;
            CustomTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            binding.text = text;
            return binding;
        }
        // getResourceName returns the full package:type/entry form, so a missing text view gives a
        // message ending in ":id/text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdapterMyHistoryOrderBinding inflateCouponNews(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_coupon_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindCouponNews(root);
    }

    @NonNull
    private static AdapterMyHistoryOrderBinding bindCouponNews(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterMyHistoryOrderBinding binding = new AdapterMyHistoryOrderBinding(rootView);
            // layout is checked before recycle_view, so when both are absent the message names
            // layout.
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            binding.recycleView = recycleView;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdapterMyHistoryOrderBinding bindCouponTag(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterMyHistoryOrderBinding binding = new AdapterMyHistoryOrderBinding(rootView);
            // Both layout_parent and layout are searched from the root, not layout from inside
            // layout_parent, so either may sit anywhere below the root's children.
            id = R.id.layout_parent;
            LinearLayoutCompat layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }
            binding.layoutParent = layoutParent;
            id = R.id.layout;
            LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            binding.layout = layout;
            id = R.id.layout_percent_include;
            // The include is found by the ID it has in this layout, and only its root is fetched
            // here; its inner views are bound by CouponTagPercentBinding.
            View layoutPercentView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPercentView == null) {
                break missingId;
            }
            binding.layoutPercent = CouponTagPercentBinding.bind(layoutPercentView);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdapterMyHistoryOrderBinding bindAdsTitle(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterMyHistoryOrderBinding binding = new AdapterMyHistoryOrderBinding(rootView);
            // Both title-row views are required; if only see_all is missing, the message names
            // see_all.
            id = R.id.text_trend_product;
            CustomTextView textTrendProduct = ViewBindings.findChildViewById(rootView, id);
            if (textTrendProduct == null) {
                break missingId;
            }
            binding.textTrendProduct = textTrendProduct;
            id = R.id.see_all;
            CustomTextView seeAll = ViewBindings.findChildViewById(rootView, id);
            if (seeAll == null) {
                break missingId;
            }
            binding.seeAll = seeAll;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdapterMyHistoryOrderBinding bindInput(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterMyHistoryOrderBinding binding = new AdapterMyHistoryOrderBinding(rootView);
            // A single required view; the holder's root stays whatever tree was passed in, and
            // edit_text may be nested anywhere below it.
            id = R.id.edit_text;
            CustomEditTextMain editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            binding.editText = editText;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdapterMyHistoryOrderBinding bindEventFormDes(@NonNull View rootView) {
        int id;
        missingId: {
            AdapterMyHistoryOrderBinding binding = new AdapterMyHistoryOrderBinding(rootView);
            // Also the fallback path of bind, so a tree that matched no earlier marker ends up
            // here and fails on des when that view is absent.
            id = R.id.des;
            AppCompatEditText des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }
            binding.des = des;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static AdapterMyHistoryOrderBinding bind(@NonNull View rootView) {
        // The order of tests matters because IDs repeat across layouts: layout exists in both the
        // coupon news row and the coupon tag, so those two are told apart by recycle_view and
        // layout_parent instead. ViewBindings.findChildViewById searches only below the root's
        // direct children, so a root that is not a ViewGroup matches nothing and falls through to
        // the last branch.
        if (ViewBindings.findChildViewById(rootView, R.id.icon_status) != null) {
            return bindEventMenu(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.recycle_view) != null) {
            return bindCouponNews(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.layout_parent) != null) {
            return bindCouponTag(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.text_trend_product) != null) {
            return bindAdsTitle(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.edit_text) != null) {
            return bindInput(rootView);
        }
        // No test of its own: any tree without the earlier markers is treated as the description
        // row, and one that has no des child throws naming des.
        return bindEventFormDes(rootView);
    }

}
