/*
 * Zero-argument callback that sends a back press to the coupon detail activity it holds.
 */
package app.coupon.ui

import com.velvenex.android.module.main.coupon.CouponDetailActivity
import kotlin.jvm.internal.Lambda

internal class BackPressedLambda(
  private val activity: CouponDetailActivity,
) : Lambda<Unit>(0), () -> Unit {
  public override fun invoke() {
    activity.onBackPressed()
  }
}
