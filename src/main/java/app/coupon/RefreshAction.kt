package app.coupon

import app.dialog.InfoDialogFragment

class RefreshAction(val owner : InfoDialogFragment): () -> Unit {
    override fun invoke() {
        // Dismisses the dialog before anything else.
        owner.dismiss()
    }
}
