package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel
import kotlin.jvm.internal.Lambda

/**
 * Forwards a coupon click to the adapter's item listener, adding the holder's position.
 */
internal class CouponExpiredLambda(
  private val host: CouponAdapter,
  private val item: CouponAdapter.NewsHolder,
) : Lambda<Unit>(1), (CouponModel) -> Unit {
  public override fun invoke(p1: CouponModel) {
    host.onItemClickListener?.invoke(p1, item.bindingAdapterPosition)
  }
}
