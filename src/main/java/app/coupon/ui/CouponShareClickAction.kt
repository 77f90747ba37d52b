/*
 * Forwards a share tap to the adapter's share listener with the coupon captured when the row was
 * bound.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel

internal class CouponShareClickAction(private val adapter: CouponAdapter,
                     private val model: CouponModel
) : Function1<CouponModel, Unit> {
    override fun invoke(it: CouponModel) {
        adapter.onShareClickListener?.invoke(model)
    }
}
