/*
 * Wraps any of many list, row, widget and dialog view trees in one holder whose public fields
 * point into that tree. Each private bind method looks up the children one layout requires, in a
 * fixed order, and fills only those fields, leaving the rest null and kind at zero. inflate and
 * inflateShowImages create the ads item and image pager rows and bind them directly. The public
 * bind examines an existing tree and routes it to a bind method by testing marker IDs in an order
 * that keeps layouts sharing IDs apart. A missing required child always ends in a
 * NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.material.card.MaterialCardView;
import com.rd.PageIndicatorView;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.ads.AdsWidget;
import com.velvenex.android.utility.customview.code.QrCodeImage;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.time.TimeAffCountDown;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder shared by the ads item (adapter_ads_item), the ads image pager row (adapter_ads_show_images), the flash-sale and ads lists, the custom button, the payment-method list and several dialogs that build it from views they found.
 */
public final class AdsListBinding implements ViewBinding {
    /**
     * Stored as View so that any root can be kept, but getRoot casts it back to ConstraintLayout.
     */
    @NonNull
    private final View rootView;

    /**
     * Which fields are set depends on the path used; after bindFlashSaleHead, for example, only
     * countDownTitle and countDown are non-null. Similar names are not interchangeable:
     * refreshLayout and recyclerView are filled by the ads list and show-items paths, while
     * swipeRefreshLayout and recycleView are filled by the flash-sale and payment-method paths, so
     * callers must read the pair their layout filled.
     */
    public View loadingBottom;
    public EmptyView empty;
    public View lineView;
    public CustomTextView close;
    public CustomTextView memberId;
    public QrCodeImage qr;
    public CustomTextView subtitle;
    public CustomTextView title;
    public CustomTextView des;
    public CustomImageView img;
    public LinearLayoutCompat layoutContent;
    public CustomImageView image;
    public CustomImageView removeButton;
    public AppCompatCheckedTextView widgetMenuButton;
    public CustomImageView widgetMenuNoti;
    public ConstraintLayout layout;
    public CustomTextView text;
    /**
     * Written only by the eight-argument constructor; no bind path sets it, so it is 0 on every
     * holder made by bind or inflate.
     */
    public int kind;
    public AdsWidget ads;
    public LoopingViewPager highlightPager;
    public PageIndicatorView highlightIndicator;
    public MaterialCardView customButtonRoot;
    public LinearLayoutCompat customButtonBackground;
    public CustomTextView customButtonTextStart;
    public CustomTextView customButtonText;
    public CustomTextView customButtonTextEnd;
    public CustomTextView countDownTitle;
    public TimeAffCountDown countDown;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CustomLoading loading;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recycleView;

    /**
     * Private so that only the bind methods, which fill fields straight after, create a holder
     * with nothing but its root.
     */
    private AdsListBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * This constructor and the next both take six arguments and differ after close: this one takes
     * memberId and qr, the next takes des, img and layoutContent. Java picks between them from the
     * argument types at compile time.
     */
    public AdsListBinding(ConstraintLayout rootView, CustomTextView close, CustomTextView memberId, QrCodeImage qr, CustomTextView subtitle, CustomTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.memberId = memberId;
        this.qr = qr;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Sets title and close as the previous constructor does, so code reading those two fields
     * works with holders from either one.
     */
    public AdsListBinding(ConstraintLayout rootView, CustomTextView close, CustomTextView des, CustomImageView img, LinearLayoutCompat layoutContent, CustomTextView title) {
        this.rootView = rootView;
        this.close = close;
        this.des = des;
        this.img = img;
        this.layoutContent = layoutContent;
        this.title = title;
    }

    /**
     * The only constructor that sets kind; it also takes loadingBottom as a plain View, while
     * loading must be a CustomLoading.
     */
    public AdsListBinding(ConstraintLayout rootView, EmptyView empty, View lineView, CustomLoading loading, View loadingBottom, RecyclerView recycleView, SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this.rootView = rootView;
        this.empty = empty;
        this.lineView = lineView;
        this.loading = loading;
        this.loadingBottom = loadingBottom;
        this.recycleView = recycleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.kind = kind;
    }

    /**
     * Sets just the image and its remove control; every other field stays null.
     */
    public AdsListBinding(ConstraintLayout rootView, CustomImageView image, CustomImageView removeButton) {
        this.rootView = rootView;
        this.image = image;
        this.removeButton = removeButton;
    }

    /**
     * Sets just the menu button and its notification image; every other field stays null.
     */
    public AdsListBinding(ConstraintLayout rootView, AppCompatCheckedTextView widgetMenuButton, CustomImageView widgetMenuNoti) {
        this.rootView = rootView;
        this.widgetMenuButton = widgetMenuButton;
        this.widgetMenuNoti = widgetMenuNoti;
    }

    /**
     * Unlike the first class, layout here is typed ConstraintLayout, so it cannot hold a
     * LinearLayoutCompat.
     */
    public AdsListBinding(ConstraintLayout rootView, ConstraintLayout layout, CustomTextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast succeeds only when the stored root is a ConstraintLayout; a holder bound to any
        // other root type throws ClassCastException here.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static AdsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching builds layout params from the parent and
        // keeps the return value the row's own root; attaching is done by hand below. parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_ads_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindAdsItem(root);
    }

    @NonNull
    private static AdsListBinding bindAdsItem(@NonNull View rootView) {
        int id;
        missingId: {
            // Created before the lookup and returned only once ads is found; on failure it is
            // dropped along with the exception.
            AdsListBinding binding = new AdsListBinding(rootView);
            id = R.id.ads;
            AdsWidget ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }
            binding.ads = ads;
            return binding;
        }
        // id still holds the ID whose lookup broke out, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdsListBinding inflateShowImages(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_ads_show_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindShowImages(root);
    }

    @NonNull
    private static AdsListBinding bindShowImages(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // The pager is required before the indicator, so when both are absent the message
            // names highlight_pager.
            id = R.id.highlight_pager;
            LoopingViewPager highlightPager = ViewBindings.findChildViewById(rootView, id);
            if (highlightPager == null) {
                break missingId;
            }
            binding.highlightPager = highlightPager;
            id = R.id.highlight_indicator;
            PageIndicatorView highlightIndicator = ViewBindings.findChildViewById(rootView, id);
            if (highlightIndicator == null) {
                break missingId;
            }
            binding.highlightIndicator = highlightIndicator;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdsListBinding bindCustomButton(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // The card is searched below the root's children rather than being the root itself, so
            // the root must be a wrapper that contains the card. bind picks this path whenever
            // custom_button_root is found.
            id = R.id.custom_button_root;
            MaterialCardView customButtonRoot = ViewBindings.findChildViewById(rootView, id);
            if (customButtonRoot == null) {
                break missingId;
            }
            binding.customButtonRoot = customButtonRoot;
            id = R.id.custom_button_background;
            LinearLayoutCompat customButtonBackground = ViewBindings.findChildViewById(rootView, id);
            if (customButtonBackground == null) {
                break missingId;
            }
            binding.customButtonBackground = customButtonBackground;
            id = R.id.custom_button_text_start;
            CustomTextView customButtonTextStart = ViewBindings.findChildViewById(rootView, id);
            if (customButtonTextStart == null) {
                break missingId;
            }
            binding.customButtonTextStart = customButtonTextStart;
            id = R.id.custom_button_text;
            CustomTextView customButtonText = ViewBindings.findChildViewById(rootView, id);
            if (customButtonText == null) {
                break missingId;
            }
            binding.customButtonText = customButtonText;
            id = R.id.custom_button_text_end;
            CustomTextView customButtonTextEnd = ViewBindings.findChildViewById(rootView, id);
            if (customButtonTextEnd == null) {
                break missingId;
            }
            binding.customButtonTextEnd = customButtonTextEnd;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdsListBinding bindFlashSaleHead(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            id = R.id.count_down_title;
            // The title is checked before the countdown widget; both must be present for this path
            // to return.
            CustomTextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
            if (countDownTitle == null) {
                break missingId;
            }
            binding.countDownTitle = countDownTitle;
            id = R.id.count_down;
            TimeAffCountDown countDown = ViewBindings.findChildViewById(rootView, id);
            if (countDown == null) {
                break missingId;
            }
            binding.countDown = countDown;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdsListBinding bindAdsList(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // Besides the list, this path requires both loading views; a tree with refresh_layout
            // but no loading_bottom throws naming loading_bottom.
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            binding.refreshLayout = refreshLayout;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            binding.recyclerView = recyclerView;
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            binding.loading = loading;
            id = R.id.loading_bottom;
            View loadingBottom = ViewBindings.findChildViewById(rootView, id);
            if (loadingBottom == null) {
                break missingId;
            }
            binding.loadingBottom = loadingBottom;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdsListBinding bindFlashSaleSpecial(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // This method requires the same views as bindFlashSaleTime plus empty; bind therefore
            // tests for empty before swipe_refresh_layout so that this layout is not taken for the
            // time layout.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            binding.swipeRefreshLayout = swipeRefreshLayout;
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            binding.recycleView = recycleView;
            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            binding.empty = empty;
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            binding.loading = loading;
            id = R.id.loading_bottom;
            View loadingBottom = ViewBindings.findChildViewById(rootView, id);
            if (loadingBottom == null) {
                break missingId;
            }
            binding.loadingBottom = loadingBottom;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdsListBinding bindFlashSaleTime(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // Has no empty lookup, so the empty field stays null for holders built here.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            binding.swipeRefreshLayout = swipeRefreshLayout;
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            binding.recycleView = recycleView;
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            binding.loading = loading;
            id = R.id.loading_bottom;
            View loadingBottom = ViewBindings.findChildViewById(rootView, id);
            if (loadingBottom == null) {
                break missingId;
            }
            binding.loadingBottom = loadingBottom;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static AdsListBinding bindShowAdsItems(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // Only recycler_view is required; refreshLayout and the loading views stay null on
            // this path even if the tree contains them.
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

    @NonNull
    private static AdsListBinding bindPaymentMethod(@NonNull View rootView) {
        int id;
        missingId: {
            AdsListBinding binding = new AdsListBinding(rootView);
            // Uses the recycle_view ID, which is distinct from recycler_view; bind reaches this
            // method only for trees that have neither empty nor swipe_refresh_layout.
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
    private static AdsListBinding bindTagDiscountDetail(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the other bind methods, both views are looked up before the holder is
            // created; the outcome for callers is the same.
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            id = R.id.text;
            CustomTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            AdsListBinding binding = new AdsListBinding(rootView);
            binding.img = img;
            binding.text = text;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static AdsListBinding bind(@NonNull View rootView) {
        // The tests run from the most specific marker to the most shared one. A flash-sale special
        // tree holds swipe_refresh_layout, recycle_view, empty, loading and loading_bottom;
        // because the empty test comes before swipe_refresh_layout it goes to
        // bindFlashSaleSpecial, whereas the time layout, which lacks empty, falls to the next
        // test. In the same way refresh_layout is tested before recycler_view, so an ads list tree
        // is not bound as a show-items tree.
        if (ViewBindings.findChildViewById(rootView, R.id.ads) != null) {
            return bindAdsItem(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.highlight_pager) != null) {
            return bindShowImages(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.custom_button_root) != null) {
            return bindCustomButton(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.count_down_title) != null) {
            return bindFlashSaleHead(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.refresh_layout) != null) {
            return bindAdsList(rootView);
        }
        // Must stay ahead of the swipe_refresh_layout test, because the special layout also
        // contains swipe_refresh_layout.
        if (ViewBindings.findChildViewById(rootView, R.id.empty) != null) {
            return bindFlashSaleSpecial(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout) != null) {
            return bindFlashSaleTime(rootView);
        }
        // Reached only by trees without refresh_layout, which keeps ads list trees out of this
        // branch.
        if (ViewBindings.findChildViewById(rootView, R.id.recycler_view) != null) {
            return bindShowAdsItems(rootView);
        }
        // recycle_view also appears in both flash-sale layouts, but those were already routed by
        // the empty and swipe_refresh_layout tests above.
        if (ViewBindings.findChildViewById(rootView, R.id.recycle_view) != null) {
            return bindPaymentMethod(rootView);
        }
        // No marker test: a tree matching none of the above is treated as the tag discount detail,
        // and it throws naming img, or text, when those are absent. A root that is not a ViewGroup
        // also ends here, because findChildViewById finds nothing under it.
        return bindTagDiscountDetail(rootView);
    }

}
