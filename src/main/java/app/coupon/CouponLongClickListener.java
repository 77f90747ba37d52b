/*
 * Provides long-click handlers for coupon views, shared as two static instances, one for the
 * detail screen and one for a fragment. Both kinds do no work and return true, which consumes the
 * long press so no further handling runs.
 */
package app.coupon;

import android.view.View;

import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity;

import app.dialog.StepEventDialog;

public final class CouponLongClickListener implements View.OnLongClickListener {
    public static final CouponLongClickListener detailLongClick = new CouponLongClickListener(0);
    public static final CouponLongClickListener fragmentLongClick = new CouponLongClickListener(1);
    public final int kind;

    public CouponLongClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                MyCouponDetailActivity.Launcher launcher = MyCouponDetailActivity.launcher;
                return true;
            default:
                return true;
        }
    }
}
