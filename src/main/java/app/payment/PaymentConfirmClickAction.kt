/*
 * A click handler that enables confirmation on the check-before-payment screen. A different picked
 * address disables it again in CheckBeforePaymentCallback.
 */
package app.payment

import android.view.View
import com.velvenex.android.module.payment.CheckBeforePaymentActivity

class PaymentConfirmClickAction(
    private val activity: CheckBeforePaymentActivity
) : (View) -> Unit {
    /**
     * Marks the shown address as confirmed.
     */
    override fun invoke(view: View) {
        activity.setConfirmEnabled(true)
    }
}
