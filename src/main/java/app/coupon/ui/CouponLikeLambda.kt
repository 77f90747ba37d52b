/*
 * Forwards a like press to the adapter's like callback, passing the captured model rather than the
 * argument.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import kotlin.jvm.internal.Lambda

internal class CouponLikeLambda(
  private val host: NewsCouponAdapter,
  private val model: CouponModel,
) : Lambda<Unit>(2), (CouponModel, Boolean) -> Unit {
  public override fun invoke(p1: CouponModel, p2: Boolean) {
    host.onLikeClick?.invoke(model, p2)
  }
}
