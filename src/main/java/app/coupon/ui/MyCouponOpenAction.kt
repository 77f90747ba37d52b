package app.coupon.ui

import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity

/**
 * Opens the detail screen scrolled to the bottom for the tapped coupon; the index is not used.
 */
internal class MyCouponOpenAction(private val activity: NewCouponActivity) : Function2<MyCouponModel, Int, Unit> {
    override fun invoke(value: MyCouponModel, index: Int) {
        MyCouponDetailActivity.launcher.launch(activity, value, scrollToBottom = true)
    }

}
