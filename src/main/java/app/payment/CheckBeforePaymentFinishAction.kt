/*
 * Closes the check-before-payment screen when this function object is invoked.
 */
package app.payment

import com.velvenex.android.module.payment.CheckBeforePaymentActivity

class CheckBeforePaymentFinishAction(
    private val activity: CheckBeforePaymentActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
