/*
 * Click callback that closes both the saved dialog and the address detail screen.
 */
package com.velvenex.android.app.address.observers

import app.dialog.InfoDialogFragment
import com.velvenex.android.module.address.detail.AddressDetailActivity

/**
 * Close button of the "address saved" dialog: closes the dialog and the screen; the saved address
 * was already set as the result.
 */
class SaveDialogListener(
    private val dialog: InfoDialogFragment,
    private val activity: AddressDetailActivity
) : () -> Unit {
    override fun invoke() {
        // Dismissing before finishing removes the dialog while its activity is still alive.
        dialog.dismiss()
        activity.finish()
    }
}
