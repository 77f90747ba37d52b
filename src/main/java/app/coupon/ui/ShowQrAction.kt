/*
 * Shows the QR dialog fragment with an empty argument bundle on the activity's fragment manager,
 * under the tag "myQr".
 */
package app.coupon.ui

import android.os.Bundle
import app.dialog.MyQrDialogFragment
import com.velvenex.android.module.main.coupon.NewCouponActivity

internal class ShowQrAction(private val activity: NewCouponActivity) : () -> Unit {
    override fun invoke() {
        MyQrDialogFragment().apply {
            arguments = Bundle()
            show(this@ShowQrAction.activity.supportFragmentManager, "myQr")
        }
    }
}
