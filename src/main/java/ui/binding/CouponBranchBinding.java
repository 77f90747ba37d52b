/*
 * One holder class serves three layouts: a promotion card, a coupon branch dialog and a coupon
 * code widget. bind inspects the given view for marker children and hands it to one of three
 * private binders. Each binder fills only its own group of fields, leaving the rest null, and
 * looks its ids up in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find. There is no inflate, so callers pass an already inflated view, and getRoot casts
 * that view to ConstraintLayout for all three layouts.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.code.BarCodeImage;
import com.velvenex.android.utility.customview.code.QrCodeImage;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

/**
 * Holder shared by the promotion card, the coupon branch dialog (dialog_coupon_branch) and the coupon code widget (widget_coupon_code).
 */
public final class CouponBranchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Promotion card group, set only by bindPromotion and null on bindings made for the other
     * layouts.
     */
    public ConstraintLayout card;
    public CustomImageView img;
    public CustomTextView mockImg;
    public CustomTextView title;
    public AppCompatCheckedTextView likeBtn;
    public CustomTextView likeText;
    public AppCompatCheckedTextView bookmarkBtn;
    public ShareViewWidget shareBtn;
    /**
     * Branch dialog group, set only by bindBranchDialog.
     */
    public CustomTextView close;
    public AppCompatEditText search;
    public RecyclerView recycleView;
    public CustomTextView map;
    public CustomTextView call;
    public CustomTextView emptySearch;
    public CustomTextView empty;
    public CustomLoading loading;
    /**
     * Coupon code widget group, set only by bindCouponCode.
     */
    public CustomTextView widgetCouponCodeTime;
    public LinearLayoutCompat widgetCouponCodeLayoutCode;
    public CustomTextView widgetCouponCodeCode;
    public BarCodeImage widgetCouponCodeBarcode;
    public QrCodeImage widgetCouponCodeQr;
    public LinearLayoutCompat widgetCouponCodeSwitchLayout;
    public CustomImageView widgetCouponCodeSwitchIc;
    public CustomTextView widgetCouponCodeSwitchText;
    public View widgetCouponCodeTimeUpBg;
    public CustomTextView widgetCouponCodeTimeUpText;

    /**
     * Private; instances come only from the three binders, each of which creates the binding
     * before looking anything up.
     */
    private CouponBranchBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Every layout bound here must have a ConstraintLayout root, or this cast throws
        // ClassCastException when getRoot is called.
        return (ConstraintLayout) rootView;
    }

    /**
     * Requires all eight promotion children. bind reaches it only after mock_img was found, so a
     * failure here means another child, such as title or share_btn, is absent.
     */
    @NonNull
    private static CouponBranchBinding bindPromotion(@NonNull View rootView) {
        int id;
        missingId: {
            // Fields are assigned as each lookup succeeds, but a partly filled binding is
            // discarded when the block is left by break.
            CouponBranchBinding binding = new CouponBranchBinding(rootView);
            id = R.id.card;
            // findChildViewById searches only the root's descendants, so the root itself cannot
            // serve as card even if it carries that id.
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
            // mock_img is also the marker bind uses to choose this binder, so removing it from the
            // layout sends the view down another path instead of failing here.
            id = R.id.mock_img;
            CustomTextView mockImg = ViewBindings.findChildViewById(rootView, id);
            if (mockImg == null) {
                break missingId;
            }
            binding.mockImg = mockImg;
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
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
            id = R.id.bookmark_btn;
            AppCompatCheckedTextView bookmarkBtn = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkBtn == null) {
                break missingId;
            }
            binding.bookmarkBtn = bookmarkBtn;
            id = R.id.share_btn;
            ShareViewWidget shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }
            binding.shareBtn = shareBtn;
            return binding;
        }
        // id still holds the last id tried, so the message names the first missing view in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires all eight branch dialog children; bind reaches it only when search exists and
     * mock_img does not.
     */
    @NonNull
    private static CouponBranchBinding bindBranchDialog(@NonNull View rootView) {
        int id;
        missingId: {
            CouponBranchBinding binding = new CouponBranchBinding(rootView);
            id = R.id.close;
            CustomTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            binding.close = close;
            // search is the marker bind tests second; it is looked up after close, so a dialog
            // missing both reports close.
            id = R.id.search;
            AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            binding.search = search;
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            binding.recycleView = recycleView;
            id = R.id.map;
            CustomTextView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }
            binding.map = map;
            id = R.id.call;
            CustomTextView call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }
            binding.call = call;
            id = R.id.empty_search;
            CustomTextView emptySearch = ViewBindings.findChildViewById(rootView, id);
            if (emptySearch == null) {
                break missingId;
            }
            binding.emptySearch = emptySearch;
            id = R.id.empty;
            CustomTextView empty = ViewBindings.findChildViewById(rootView, id);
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
            // All eight were found; the fields of the promotion and coupon code groups remain null
            // on this binding.
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Reached for any view that has neither marker. An unrelated layout therefore ends up here and
     * fails on its first lookup, with the exception naming widget_coupon_code_time.
     */
    @NonNull
    private static CouponBranchBinding bindCouponCode(@NonNull View rootView) {
        int id;
        missingId: {
            CouponBranchBinding binding = new CouponBranchBinding(rootView);
            id = R.id.widget_coupon_code_time;
            CustomTextView widgetCouponCodeTime = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeTime == null) {
                break missingId;
            }
            binding.widgetCouponCodeTime = widgetCouponCodeTime;
            id = R.id.widget_coupon_code_layout_code;
            LinearLayoutCompat widgetCouponCodeLayoutCode = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeLayoutCode == null) {
                break missingId;
            }
            binding.widgetCouponCodeLayoutCode = widgetCouponCodeLayoutCode;
            id = R.id.widget_coupon_code_code;
            CustomTextView widgetCouponCodeCode = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeCode == null) {
                break missingId;
            }
            binding.widgetCouponCodeCode = widgetCouponCodeCode;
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
            id = R.id.widget_coupon_code_switch_layout;
            LinearLayoutCompat widgetCouponCodeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeSwitchLayout == null) {
                break missingId;
            }
            binding.widgetCouponCodeSwitchLayout = widgetCouponCodeSwitchLayout;
            id = R.id.widget_coupon_code_switch_ic;
            CustomImageView widgetCouponCodeSwitchIc = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeSwitchIc == null) {
                break missingId;
            }
            binding.widgetCouponCodeSwitchIc = widgetCouponCodeSwitchIc;
            id = R.id.widget_coupon_code_switch_text;
            CustomTextView widgetCouponCodeSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeSwitchText == null) {
                break missingId;
            }
            binding.widgetCouponCodeSwitchText = widgetCouponCodeSwitchText;
            // time_up_bg is typed as plain View, so any view with this id passes.
            id = R.id.widget_coupon_code_time_up_bg;
            View widgetCouponCodeTimeUpBg = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeTimeUpBg == null) {
                break missingId;
            }
            binding.widgetCouponCodeTimeUpBg = widgetCouponCodeTimeUpBg;
            id = R.id.widget_coupon_code_time_up_text;
            CustomTextView widgetCouponCodeTimeUpText = ViewBindings.findChildViewById(rootView, id);
            if (widgetCouponCodeTimeUpText == null) {
                break missingId;
            }
            binding.widgetCouponCodeTimeUpText = widgetCouponCodeTimeUpText;
            // All ten were found; the promotion and branch dialog fields remain null.
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds whichever of this holder's layouts the view is, told apart by a view only that layout has.
     */
    @NonNull
    public static CouponBranchBinding bind(@NonNull View rootView) {
        // The promotion test runs first, so a view holding both mock_img and search is bound as a
        // promotion card and its search child is ignored.
        if (ViewBindings.findChildViewById(rootView, R.id.mock_img) != null) {
            // bindPromotion searches mock_img again and will find it, so any failure there comes
            // from another child.
            return bindPromotion(rootView);
        }
        // Example: a branch dialog root has search but no mock_img, so the first test returns
        // null, this one succeeds, and bindBranchDialog runs.
        if (ViewBindings.findChildViewById(rootView, R.id.search) != null) {
            return bindBranchDialog(rootView);
        }
        // A coupon code widget has neither marker and lands here, as does any other view lacking
        // both.
        return bindCouponCode(rootView);
    }

}
