/*
 * Zero-argument callback that forwards to the QR activity's back-press handling.
 */
package galvania

import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity

class QrBackHandler(private val activity: GalvaNiaQrActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
