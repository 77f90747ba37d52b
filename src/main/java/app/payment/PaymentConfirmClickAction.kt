package app.payment

import android.view.View
import com.velvenex.android.module.payment.CheckBeforePaymentActivity

class PaymentConfirmClickAction(
    private val activity: CheckBeforePaymentActivity
) : (View) -> Unit {
    /**
     * Passing true means the order is confirmed once the discount check succeeds.
     */
    override fun invoke(view: View) {
        activity.validateDiscount(true)
    }
}
