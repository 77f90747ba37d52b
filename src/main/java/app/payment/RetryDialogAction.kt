/*
 * Dismisses the dialog, then replays a click on the discount widget's button. A retry therefore
 * runs through that button's own click handling again.
 */
package app.payment

import app.dialog.InfoDialogFragment
import com.velvenex.android.module.payment.CheckBeforePaymentActivity

class RetryDialogAction(
    private val dialog: InfoDialogFragment,
    private val activity: CheckBeforePaymentActivity
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        activity.binding.discountWidget.binding.btn.performClick()
    }
}
