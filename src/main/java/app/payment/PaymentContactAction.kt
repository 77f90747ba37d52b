/*
 * Opens the contact bottom sheet over PaymentActivity under the tag "contact". It is given an
 * empty Bundle as arguments, so no values are passed in.
 */
package app.payment

import android.os.Bundle
import app.dialog.ContactDialogFragment
import com.velvenex.android.module.payment.PaymentActivity

class PaymentContactAction(
    private val activity: PaymentActivity
) : () -> Unit {

    override fun invoke() {
        val bottomSheetDialog = ContactDialogFragment().apply {
            val args = Bundle()
            arguments = args
        }
        bottomSheetDialog.show(activity.supportFragmentManager, "contact")
    }
}
