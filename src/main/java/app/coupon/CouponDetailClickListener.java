/*
 * Handles taps on a coupon detail screen, with the behaviour fixed by the kind given at
 * construction. Kind 0 logs a coupon-use analytics event and builds two confirm dialogs: one with
 * buttons, and one for staff. It wires their actions and shows one of them, chosen by the coupon's
 * redeem type. Kind 1 opens a branch dialog for the coupon's id. Any other kind leaves the screen:
 * it either opens the coupon list on its used page or returns an OK result.
 */
package app.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.velvenex.android.R;
import com.velvenex.android.model.coupon.CouponModel;
import com.velvenex.android.model.coupon.MyCouponModel;
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity;
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity;

import app.dialog.InfoDialogFragment;
import appstate.AppContext;
import coupon.ui.ConfirmCouponDialog;
import coupon.ui.CouponBranchDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CouponDetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 confirms use, 1 shows branches, and any other value closes
     * the screen.
     */
    public final int kind;
    /**
     * Screen whose item, flags and fragment manager are read by every branch.
     */
    public final MyCouponDetailActivity activity;

    @Override
    public final void onClick(View view) {
        // Becomes 1 only when the coupon's redeem type is exactly 0, which picks the button dialog
        // over the staff dialog.
        int arg = 0;
        switch (kind) {
            case 0: {
                MyCouponDetailActivity activity = this.activity;
                MyCouponDetailActivity.Launcher launcher = MyCouponDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MyCouponModel item = activity.item;
                // An unset item throws here instead of proceeding, so this branch needs the screen
                // to have loaded its model first.
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                CouponModel coupon = item.getCoupon();
                // The analytics event is skipped when the coupon or its id is missing, but the
                // confirm dialogs below are still built and shown.
                if (coupon != null) {
                    Number id = coupon.getId();
                    if (id != null) {
                        // The id is sent as the decimal string of its long value, so an id held as
                        // 42.0 is reported as "42".
                        String id2 = String.valueOf(id.longValue());
                        Intrinsics.checkNotNullParameter(id2, "id");
                        String string = AppContext.INSTANCE.getContext().getString(R.string.adjust_event_coupon_use);
                        Intrinsics.checkNotNullExpressionValue(string, "ContexterManager.getInst\u2026.adjust_event_coupon_use)");
                        AdjustEvent adjustEvent = new AdjustEvent(string);
                        adjustEvent.addCallbackParameter("custom_item", id2);
                        Adjust.trackEvent(adjustEvent);
                    }
                }
                String title = activity.getString(R.string.untitled_circle_fill_1);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.untitled_circle_fill_1)");
                String message = activity.getString(R.string.dialog_confirm_use_coupon_text_title);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo\u2026rm_use_coupon_text_title)");
                Integer valueOf = Integer.valueOf(R.color.velvenex_red_main);
                String cancel = activity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.cancel)");
                String confirm = activity.getString(R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirm, "getString(R.string.confirm)");
                // Both dialogs are built before the redeem type is checked, and only one of them
                // is ever shown.
                InfoDialogFragment createWithButtons = InfoDialogFragment.Factory.createWithButtons(title, message, "", valueOf, cancel, confirm, -1L);
                MyCouponModel item2 = activity.item;
                if (item2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                Long id3 = item2.getId();
                // A missing item id becomes 0, so the staff dialog still receives an id argument;
                // for example, null gives 0.
                long arg2 = id3 == null ? 0 : id3.longValue();
                ConfirmCouponDialog confirmCouponDialog = new ConfirmCouponDialog();
                Bundle bundle = new Bundle();
                bundle.putLong("id", arg2);
                confirmCouponDialog.setArguments(bundle);
                // The left button gets a RefreshAction bound to this dialog and the right button
                // gets a UseCouponAction bound to the dialog and screen. The staff dialog's
                // confirm goes to UseCouponCodeAction instead.
                createWithButtons.setLeftListener(new RefreshAction(createWithButtons));
                createWithButtons.setRightListener(new UseCouponAction(createWithButtons, activity));
                confirmCouponDialog.onConfirm = new UseCouponCodeAction(activity);
                MyCouponModel item3 = activity.item;
                if (item3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                CouponModel coupon2 = item3.getCoupon();
                if (coupon2 != null) {
                    Integer redeemType = coupon2.getRedeemType();
                    // A null redeem type or any value other than 0 leaves arg at 0 and routes to
                    // the staff dialog.
                    if (redeemType != null && redeemType.intValue() == 0) {
                        arg = 1;
                    }
                }
                // Each dialog is shown under its own fragment tag, so the two can be told apart in
                // the fragment manager.
                if (arg != 0) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    createWithButtons.show(supportFragmentManager, "dialogConfirmUse");
                    return;
                } else {
                    FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    confirmCouponDialog.show(supportFragmentManager2, "dialogConfirmUseStaff");
                    return;
                }
            }
            case 1: {
                MyCouponDetailActivity activity = this.activity;
                MyCouponDetailActivity.Launcher launcher = MyCouponDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MyCouponModel item = activity.item;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                CouponModel coupon = item.getCoupon();
                // Without a coupon or an id, nothing is shown and the tap has no effect.
                if (coupon != null) {
                    Number id = coupon.getId();
                    if (id != null) {
                        // The id reaches the branch dialog through its arguments bundle under the
                        // key "id", which the fragment keeps across recreation.
                        long arg2 = id.longValue();
                        FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                        CouponBranchDialog couponBranchDialog = new CouponBranchDialog();
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", arg2);
                        couponBranchDialog.setArguments(bundle);
                        couponBranchDialog.show(supportFragmentManager3, "branch");
                        return;
                    }
                }
                return;
            }
            default: {
                MyCouponDetailActivity activity = this.activity;
                MyCouponDetailActivity.Launcher launcher = MyCouponDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // startMyCoupon decides whether leaving opens the list on its page_used_timeout
                // page or only hands a result back to the caller.
                if (activity.startMyCoupon) {
                    Intent intent = new Intent(activity, MyCouponActivity.class);
                    intent.putExtra("openNotiClearTask", false);
                    intent.putExtra("page", "page_used_timeout");
                    activity.startActivity(intent);
                } else {
                    // -1 is Activity.RESULT_OK, so the caller sees a successful result with an
                    // empty intent.
                    activity.setResult(-1, new Intent());
                }
                // Both paths finish this screen, so it is removed after this tap whichever path
                // ran.
                activity.finish();
                return;
            }
        }
    }

    /**
     * No check is made on kind, so any value other than 0 or 1 falls to the leave-screen branch.
     */
    public CouponDetailClickListener(MyCouponDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
