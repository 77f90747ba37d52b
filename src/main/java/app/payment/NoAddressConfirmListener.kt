/*
 * The dialog is dismissed before performClick, which runs whatever click listener the empty
 * address card has, as a real tap would.
 */
package app.payment

import app.dialog.InfoDialogFragment
import com.velvenex.android.module.payment.CheckBeforePaymentActivity

/**
 * "Add address" button of the no-address dialog: closes it and goes on as a tap on the empty
 * address card does.
 */
class NoAddressConfirmListener(
    private val dialog: InfoDialogFragment,
    private val activity: CheckBeforePaymentActivity
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        activity.binding.cardAddressEmpty.performClick()
    }
}
