/*
 * Updates the detail screen's action button from a Long value it receives.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.module.main.coupon.CouponDetailActivity
import kotlin.jvm.internal.Lambda

internal class CouponLoadedLambda(
  private val activity: CouponDetailActivity,
  private val model: CouponModel,
) : Lambda<Unit>(1), (Long) -> Unit {
  public override fun invoke(p1: Long) {
    // Zero or negative, for example 0, disables the button; 5 refreshes the button and the price.
    if (p1 <= 0) {
      activity.binding.actionButton.setEnabled(false)
    } else {
      activity.updateActionButton(model)
      activity.updatePrice(model)
    }
  }
}
