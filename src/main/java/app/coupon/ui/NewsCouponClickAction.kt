/*
 * Forwards a tap on a news coupon to the news adapter's item callback, using the coupon captured
 * at creation.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel

internal class NewsCouponClickAction(private val adapter: NewsCouponAdapter,
                      private val model: CouponModel)
    : Function1<CouponModel, Unit> {
    override fun invoke(it: CouponModel) {
        adapter.onItemClick?.invoke(model)
    }
}
