/*
 * Adapts an InfoDialogFragment into a () -> Unit callback that dismisses it.
 */
package coupon.ui

import app.dialog.InfoDialogFragment

class DialogDismissAction(private val dialog: InfoDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
