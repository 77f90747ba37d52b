/*
 * Dismisses the held InfoDialogFragment whenever this no-argument function is invoked.
 */
package app.payment

import app.dialog.InfoDialogFragment

class DismissDialogAction(
    private val dialog: InfoDialogFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
