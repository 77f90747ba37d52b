/*
 * Labels the two coupon tabs and reacts to navigation signals for the my-coupon screen. As a tab
 * strategy, it gives tab 0 the ready label and every other index the used label. As an observer,
 * its kind picks the effect: 1 selects page_ready and 2 selects page_used_timeout. Any other kind
 * returns result code 901 and closes the screen if it was opened with the is_intent flag;
 * otherwise it opens the new-coupon screen.
 */
package app.coupon;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvenex.android.R;
import com.velvenex.android.module.main.coupon.NewCouponActivity;
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CouponTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, Observer {
    public final int kind;
    public final MyCouponActivity activity;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int index) {
        Activity activity = this.activity;
        MyCouponActivity.Launcher launcher = MyCouponActivity.launcher;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Every index other than 0, including any beyond 1, gets the used label.
        tab.setText(index == 0 ? activity.getString(R.string.coupon_detail_tab_ready) : activity.getString(R.string.coupon_detail_tab_used));
    }

    @Override
    public void onChanged(Object any) {
        switch (kind) {
            case 1: {
                MyCouponActivity activity = this.activity;
                Unit it = (Unit)any;
                MyCouponActivity.Launcher launcher = MyCouponActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Unit value carries no data; only the arrival of the signal matters.
                activity.selectPage("page_ready");
                return;
            }
            case 2: {
                MyCouponActivity activity = this.activity;
                Unit it = (Unit)any;
                MyCouponActivity.Launcher launcher = MyCouponActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPage("page_used_timeout");
                return;
            }
            default: {
                MyCouponActivity activity = this.activity;
                Unit it = (Unit)any;
                MyCouponActivity.Launcher launcher = MyCouponActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // is_intent defaults to false, so a launch without that extra opens the new-coupon
                // screen instead of returning.
                if (activity.getIntent().getBooleanExtra("is_intent", false)) {
                    // 901 lies outside the standard OK and cancel codes; finishing right after it
                    // sends the result back to the caller.
                    activity.setResult(901, new Intent());
                    activity.finish();
                    return;
                } else {
                    activity.startActivity(new Intent(activity, NewCouponActivity.class));
                    return;
                }
            }
        }
    }

    public CouponTabConfigurator(MyCouponActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
