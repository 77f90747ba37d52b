/*
 * Forwards a share press to the adapter's share callback with the captured model, ignoring the
 * argument.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import kotlin.jvm.internal.Lambda

internal class CouponShareLambda(
  private val host: NewsCouponAdapter,
  private val model: CouponModel,
) : Lambda<Unit>(1), (CouponModel) -> Unit {
  public override fun invoke(p1: CouponModel) {
    host.onShareClick?.invoke(model)
  }
}
