/*
 * Binds three different layouts into one holder class. The public bind looks for a view that only
 * the step-event or search-ads layout has and hands the root to the matching private binder; any
 * other view goes to the payment-detail binder. Each private binder fills only its own layout's
 * fields, so on any returned holder the other layouts' fields stay null. The four-view public
 * constructor sets the coupon staff confirmation fields directly, with no lookup. Every binder
 * walks its required ids in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id.
 */
package app.auth2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holder for the step-event dialog (dialog_step_event), the payment detail widget (widget_payment_detail), the ads search bar (widget_search_ads) and the staff coupon confirmation (dialog_confirm_use_coupon_staff).
 */
public final class ShareItemBinding implements ViewBinding {
    /**
     * The view every binder was given; getRoot returns it unchanged, whatever layout it is.
     */
    @NonNull
    private final View rootView;

    /**
     * These fields are public and mutable because each layout fills a different subset after
     * construction; every field starts null.
     */
    public CustomTextView cancel;
    public CustomEditText code;
    public CustomTextView submit;
    public LinearLayoutCompat toolbar;
    public CustomTextView close;
    public WebView webView;
    public CustomLoading loading;
    public ConstraintLayout searchAdsWidgetLayout;
    public EditText editText;
    public CustomTextView clearText;
    public CustomTextView orderName;
    public CustomTextView price;
    public CustomTextView quantity;
    public CustomTextView total;

    /**
     * Leaves every view field null; the private binders call this and then set their own fields
     * one by one.
     */
    private ShareItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Sets only the confirmation dialog's four views and leaves the other ten fields null; no
     * lookup is done, so the caller must pass views from that layout.
     */
    public ShareItemBinding(ConstraintLayout rootView, CustomTextView cancel, CustomEditText code, CustomTextView submit, LinearLayoutCompat toolbar) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.code = code;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) rootView;
    }

    @NonNull
    private static ShareItemBinding bindStepEvent(@NonNull View rootView) {
        int id;
        // The labeled block holds the success path. A break jumps past the return to the throw
        // below, and id still holds the last id tried, so the message names exactly the view that
        // was missing.
        missingId: {
            ShareItemBinding binding = new ShareItemBinding(rootView);
            id = R.id.close;
            CustomTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            binding.close = close;
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            binding.webView = webView;
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            binding.loading = loading;
            return binding;
        }
        // getResourceName turns the numeric id into its full resource name for the message; a
        // step-event view without the loading view, for example, reports the loading entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static ShareItemBinding bindSearchAds(@NonNull View rootView) {
        int id;
        missingId: {
            ShareItemBinding binding = new ShareItemBinding(rootView);
            // Ids are checked in this order, so when several are missing only the first one is
            // reported.
            id = R.id.search_ads_widget_layout;
            ConstraintLayout searchAdsWidgetLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchAdsWidgetLayout == null) {
                break missingId;
            }
            binding.searchAdsWidgetLayout = searchAdsWidgetLayout;
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            binding.editText = editText;
            id = R.id.clear_text;
            CustomTextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }
            binding.clearText = clearText;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private static ShareItemBinding bindPaymentDetail(@NonNull View rootView) {
        int id;
        missingId: {
            ShareItemBinding binding = new ShareItemBinding(rootView);
            // This binder is also the fallback for any view that has neither web_view nor
            // search_ads_widget_layout, so such a view without order_name throws here.
            id = R.id.order_name;
            CustomTextView orderName = ViewBindings.findChildViewById(rootView, id);
            if (orderName == null) {
                break missingId;
            }
            binding.orderName = orderName;
            id = R.id.price;
            CustomTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            binding.price = price;
            id = R.id.quantity;
            CustomTextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            binding.quantity = quantity;
            id = R.id.total;
            CustomTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }
            binding.total = total;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        // web_view is tested first, so a view that holds both marker ids is bound as the step
        // event.
        if (ViewBindings.findChildViewById(rootView, R.id.web_view) != null) {
            return bindStepEvent(rootView);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.search_ads_widget_layout) != null) {
            return bindSearchAds(rootView);
        }
        return bindPaymentDetail(rootView);
    }

}
