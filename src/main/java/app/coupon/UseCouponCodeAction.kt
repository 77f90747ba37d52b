package app.coupon

import app.ui.widget.show
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity

class UseCouponCodeAction(val activity: MyCouponDetailActivity) : (Long, String) -> Unit {
    /**
     * The id argument is ignored; the request always uses the detail item's id, with 0 when it is
     * null.
     */
    override fun invoke(id: Long, code: String) {
        activity.binding.loading.show()
        activity.viewModel.useCoupon(
            CouponUseRequest(
                (activity.item.id ?: 0L).toString()
                , code
                , activity.item.coupon?.redeemType ?: 0
            )
        )
    }
}
