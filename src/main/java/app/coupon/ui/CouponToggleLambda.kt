/*
 * Forwards a like toggle, with coupon and flag unchanged, to the adapter's like listener when one
 * is set.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import kotlin.jvm.internal.Lambda

internal class CouponToggleLambda(
  private val host: CouponAdapter,
) : Lambda<Unit>(2), (CouponModel, Boolean) -> Unit {
  public override fun invoke(p1: CouponModel, p2: Boolean) {
    host.onLikeClickListener?.invoke(p1, p2)
  }
}
