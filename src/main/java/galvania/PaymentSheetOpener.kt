/*
 * Shows a PaymentDialogFragment with an empty argument bundle on the QR activity's fragment
 * manager, under the tag "payment".
 */
package galvania

import android.os.Bundle
import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity
import payment.PaymentDialogFragment

class PaymentSheetOpener(private val activity: GalvaNiaQrActivity) : () -> Unit {

    override fun invoke() {
        PaymentDialogFragment().apply {
            arguments = Bundle()
            // The qualified this is needed because inside apply a bare activity would resolve to
            // the fragment's own, still unattached, activity.
            show(this@PaymentSheetOpener.activity.supportFragmentManager, "payment")
        }

    }

}
