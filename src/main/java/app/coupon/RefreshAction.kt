package app.coupon

import app.dialog.InfoDialogFragment

class RefreshAction(val owner : InfoDialogFragment): () -> Unit {
    override fun invoke() {
        // Runs the dialog's g0 before anything else.
        owner.g0()
    }
}
