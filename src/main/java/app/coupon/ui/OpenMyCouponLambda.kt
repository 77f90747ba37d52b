/*
 * Opens the user's coupon list through the activity's launcher, using MyCouponActivity's intent
 * with no launch options.
 */
package app.coupon.ui

import com.velvenex.android.module.main.coupon.NewCouponActivity
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity
import kotlin.jvm.internal.Lambda

internal class OpenMyCouponLambda(
  private val activity: NewCouponActivity,
) : Lambda<Unit>(0), () -> Unit {
  public override fun invoke() {
    activity.launcher.launch(MyCouponActivity.createIntent(activity), null)
  }
}
