/*
 * Handles the two clickable actions on the coupon detail screen, and the mode passed to the
 * constructor picks which one a given instance performs. Mode 0 opens a branch dialog for the
 * activity's current coupon. Any other mode reads the quantity picker, records an Adjust event,
 * shows the loading view and asks the activity's view model to claim that many coupons. Both paths
 * read couponId and views from the same activity, so the activity must be fully set up before a
 * click arrives.
 */
package app.coupon.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.velvenex.android.R;
import com.velvenex.android.model.coupon.claim.ClaimCoupon;
import com.velvenex.android.module.main.coupon.CouponDetailActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.coupon.CouponViewModelCallsKt;
import app.ui.widget.ViewUtils;
import app.viewmodel.CouponViewModel;
import appstate.AppContext;
import coupon.ui.CouponBranchDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class CouponClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 selects the branch dialog and every other value selects the claim
     * path.
     */
    public final /* synthetic */ int mode;
    public final CouponDetailActivity activity;

    private void onClaimClick(View v) {
        CouponDetailActivity this$0 = this.activity;
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        long amount = this$0.getBinding().quantityPicker.getValue();
        // A zero picker value makes a click do nothing: no event, no loading view, no request.
        // CouponObserver sets the picker to 0 when no quota is left, the coupon is sold out or it
        // has expired.
        if (amount > 0L) {
            String id = String.valueOf(this$0.couponId);
            Intrinsics.checkNotNullParameter(id, "id");
            String eventToken = AppContext.INSTANCE.getContext().getString(R.string.adjust_event_coupon_get);
            Intrinsics.checkNotNullExpressionValue(eventToken, "ContexterManager.getInst\u2026.adjust_event_coupon_get)");
            AdjustEvent event = new AdjustEvent(eventToken);
            // The event carries the coupon id under the callback key custom_item.
            event.addCallbackParameter("custom_item", id);
            Adjust.trackEvent(event);
            CustomLoading loading = this$0.getBinding().loading;
            Intrinsics.checkNotNullExpressionValue(loading, "binding.loading");
            // The loading view is shown before the request and is hidden by CouponObserver when a
            // claim result or an error arrives.
            ViewUtils.show(loading);
            CouponViewModel viewModel = this$0.getViewModel();
            Long couponId = this$0.couponId;
            Long quantity = amount;
            // For example, coupon 42 with the picker at 3 sends ClaimCoupon(42, 3).
            ClaimCoupon coupon = new ClaimCoupon(couponId, quantity);
            Objects.requireNonNull(viewModel);
            CouponViewModelCallsKt.claimCoupon(viewModel, coupon);
        }
    }

    private void onBranchClick(View v) {
        CouponDetailActivity this$0 = this.activity;
        CouponDetailActivity.Companion companion = CouponDetailActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        long couponId = this$0.couponId;
        CouponBranchDialog dialog = new CouponBranchDialog();
        Bundle arguments = new Bundle();
        // The dialog receives the coupon id as a long under the argument key "id".
        arguments.putLong("id", couponId);
        dialog.setArguments(arguments);
        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // The dialog is shown under the fragment tag "branch".
        dialog.show(fragmentManager, "branch");
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0: {
                this.onBranchClick(view);
                return;
            }
        }
        // Reached for every mode other than 0.
        this.onClaimClick(view);
    }

    public CouponClickListener(CouponDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
