/*
 * Forwards a like toggle to the adapter's listener with the coupon captured at bind time, ignoring
 * the coupon the view passes.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel

internal class CouponLikeClickAction(private val adapter: CouponAdapter,
                    private val model: CouponModel)
    : Function2<CouponModel, Boolean, Unit> {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: CouponModel, value: Boolean) {
        adapter.onLikeClickListener?.invoke(model, value)
    }
}
