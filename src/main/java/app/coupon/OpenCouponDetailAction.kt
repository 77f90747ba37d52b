/*
 * Opens the detail screen for a clicked coupon with both flags false and request code 109, which
 * CouponFragment checks to post a refresh. The position argument is ignored.
 */
package app.coupon

import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity

class OpenCouponDetailAction(val owner: CouponFragment)
    : (MyCouponModel, Int) -> Unit {
    override fun invoke(value: MyCouponModel, position: Int) {
        MyCouponDetailActivity.start(
            owner.requireContext()
            , value
            , false
            , false).run {
            owner.startActivityForResult(this, 109)
        }
    }
}
