package app.coupon.ui

import com.velvenex.android.module.main.coupon.NewCouponActivity

/**
 * Redraws the activity's coupon list on the UI thread, so it may be called from any thread.
 */
internal class RunOnUiThreadAction(private val activity: NewCouponActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { activity.adapter?.notifyDataSetChanged() }
    }
}
