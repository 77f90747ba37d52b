package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import kotlin.jvm.internal.Lambda

/**
 * Forwards a used-coupon click to the adapter's listener, adding the holder's position.
 */
internal class CouponUsedLambda(
  private val host: CouponAdapter,
  private val item: CouponAdapter.NewsHolder,
) : Lambda<Unit>(1), (CouponModel) -> Unit {
  public override fun invoke(p1: CouponModel) {
    host.onUsedClickListener?.invoke(p1, item.bindingAdapterPosition)
  }
}
