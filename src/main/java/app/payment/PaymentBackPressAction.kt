/*
 * Forwards to PaymentActivity's own back-press handling whenever this function object is invoked.
 */
package app.payment

import com.velvenex.android.module.payment.PaymentActivity

class PaymentBackPressAction(
    private val activity: PaymentActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
