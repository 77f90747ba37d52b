/*
 * Wraps a coupon detail activity as a no-argument callback that runs the activity's back-press
 * handling.
 */
package coupon

import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity

class CouponBackPressAction(val activity: MyCouponDetailOnlineActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
