/*
 * Invoking it runs onBackPressed on the given MyCouponActivity.
 */
package app.coupon

import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity

class MyCouponBackAction(val activity: MyCouponActivity): () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
