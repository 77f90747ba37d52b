/*
 * Forwards a coupon tap to the adapter's item listener, passing the bound coupon and its position
 * minus the three fixed header rows.
 */
package app.coupon.ui

import com.velvenex.android.model.coupon.CouponModel

internal class CouponItemClickAction(private val adapter: CouponAdapter,
                    private val model: CouponModel, private val holder: CouponAdapter.CouponHolder)
    : Function1<CouponModel, Unit> {
    override fun invoke(it: CouponModel) {
        adapter.onItemClickListener?.invoke(model, holder.bindingAdapterPosition - 3)
    }
}
