/*
 * A button handler that only closes the dialog it was built with.
 */
package app.history.order

import app.dialog.InfoDialogFragment

internal class DismissDialogAction(private val dialog: InfoDialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
