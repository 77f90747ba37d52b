/*
 * Opens the coupon detail screen for the tapped coupon with the flag true, ignoring the row
 * position.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.module.main.coupon.CouponDetailActivity
import com.velvenex.android.module.main.coupon.NewCouponActivity
import kotlin.jvm.internal.Lambda

internal class OpenCouponDetailAutoLambda(
  private val activity: NewCouponActivity,
) : Lambda<Unit>(2), (CouponModel, Int) -> Unit {
  public override fun invoke(p1: CouponModel, p2: Int) {
    // A null id is passed as 0.
    CouponDetailActivity.start(activity, p1.id ?: 0L, true)
  }
}
