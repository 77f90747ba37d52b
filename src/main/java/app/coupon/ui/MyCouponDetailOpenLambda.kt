/*
 * Opens the user-coupon detail screen for the tapped model; the row position argument p2 is not
 * used.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity
import kotlin.jvm.internal.Lambda

internal class MyCouponDetailOpenLambda(
  private val activity: NewCouponActivity,
) : Lambda<Unit>(2), (MyCouponModel, Int) -> Unit {
  public override fun invoke(p1: MyCouponModel, p2: Int) {
    MyCouponDetailActivity.launch(activity, p1)
  }
}
