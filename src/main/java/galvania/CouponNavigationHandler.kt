/*
 * Zero-argument callback for the QR screen that starts NewCouponActivity and then launches
 * MyCouponActivity through its launcher, both from the given activity.
 */
package galvania

import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity

class CouponNavigationHandler(private val activity: GalvaNiaQrActivity) : () -> Unit {
    override fun invoke() {
        NewCouponActivity.start(activity)
        MyCouponActivity.launcher.launch(activity)
    }
}
