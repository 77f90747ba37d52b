/*
 * The position is read at click time, so it reflects moves since binding, and it can be
 * RecyclerView.NO_POSITION while a layout is pending. Without a callback on the adapter the click
 * is ignored.
 */
package app.listener

import android.view.View
import app.coupon.ui.MyCouponAdapter
import com.velvenex.android.model.coupon.MyCouponModel

/**
 * Reports a tap on a my-coupon row with the coupon bound to it and the row's current position.
 */
class MyCouponClickListener(
    private val adapter: MyCouponAdapter,
    private val coupon: MyCouponModel,
    private val holder: MyCouponAdapter.MyCouponItemViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onMyCouponClick?.invoke(coupon, holder.bindingAdapterPosition)
    }
}
