/*
 * Dismisses the given InfoDialogFragment each time this function object is invoked.
 */
package app.payment

import app.dialog.InfoDialogFragment

class CloseDialogAction(private val dialog: InfoDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
