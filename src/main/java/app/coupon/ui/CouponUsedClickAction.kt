/*
 * Forwards a used tap to the adapter's listener with the bound coupon and its index, which is the
 * holder position minus three.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel

internal class CouponUsedClickAction(private val adapter: CouponAdapter,
                    private val model: CouponModel, private val holder: CouponAdapter.CouponHolder)
    : Function1<CouponModel, Unit> {
    override fun invoke(it: CouponModel) {
        adapter.onUsedClickListener?.invoke(model, holder.bindingAdapterPosition - 3)
    }
}
