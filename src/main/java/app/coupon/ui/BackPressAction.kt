/*
 * Lets a no-argument callback trigger the coupon activity's back-press handling.
 */
package app.coupon.ui

import com.velvenex.android.module.main.coupon.NewCouponActivity

internal class BackPressAction(private val activity: NewCouponActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
