/*
 * Confirm handler for a dialog: it shows the detail activity's loading view and asks its view
 * model to use the coupon. It sends the item id as text (0 if null), no code, and the redeem type
 * (0 if none).
 */
package app.coupon

import app.dialog.InfoDialogFragment
import app.ui.widget.show
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity

class UseCouponAction(val owner : InfoDialogFragment,
                      val activity: MyCouponDetailActivity) : () -> Unit {
    override fun invoke() {
        // The dialog is dismissed before the request is sent.
        owner.dismiss()
        activity.binding.loading.show()
        activity.viewModel.useCoupon(
            CouponUseRequest(
                (activity.item.id ?: 0L).toString()
                , null
                , activity.item.coupon?.redeemType ?: 0
            ))
    }
}
