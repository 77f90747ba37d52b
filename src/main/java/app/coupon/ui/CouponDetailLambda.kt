/*
 * Forwards a share press to the adapter's share listener; nothing happens when that listener is
 * unset.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import kotlin.jvm.internal.Lambda

internal class CouponDetailLambda(
  private val host: CouponAdapter,
) : Lambda<Unit>(1), (CouponModel) -> Unit {
  public override fun invoke(p1: CouponModel) {
    host.onShareClickListener?.invoke(p1)
  }
}
