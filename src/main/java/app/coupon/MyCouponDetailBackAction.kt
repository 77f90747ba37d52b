/*
 * Invoking it runs onBackPressed on the given MyCouponDetailActivity.
 */
package app.coupon

import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity

class MyCouponDetailBackAction(val activity: MyCouponDetailActivity): () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
