/*
 * Callback for a chosen payment method on the detail screen. For the two handled types it shows
 * the loading view and asks the activity's view model to start the matching purchase with the
 * coupon id and order count. Other types do nothing, and the Int argument is never read.
 */
package galvania

import app.coupon.garmeTec
import app.coupon.garmeTecQR
import app.ui.widget.show
import com.velvenex.android.model.coupon.buy.CouponBuyModel
import com.velvenex.android.model.payment.PaymentMethodModel
import com.velvenex.android.model.payment.PaymentMethodType
import com.velvenex.android.module.main.coupon.payment.GalvaNiaDetailActivity

class PaymentMethodHandler(private val activity: GalvaNiaDetailActivity) : (PaymentMethodModel, Int) -> Unit {


    override fun invoke(t: PaymentMethodModel, i: Int) {
        when (t.type) {
            PaymentMethodType.RABBIT_LINE_PAY -> {
                activity.binding.loading.show()
                activity.viewModel.garmeTec(CouponBuyModel(couponId = activity.model.id, quantity = activity.orderNum))
            }
            PaymentMethodType.QR_PROMPT_PAY -> {
                activity.binding.loading.show()
                // A null coupon id is sent as 0L, while orderNum must be non-null here or the !!
                // throws.
                activity.viewModel.garmeTecQR(activity.model.id ?: 0L, activity.orderNum!!)
            }
            else -> {
            }
        }
    }
}
