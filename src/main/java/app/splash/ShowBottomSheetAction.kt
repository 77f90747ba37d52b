/*
 * Callback that dismisses the given InfoDialogFragment when invoked.
 */
package app.splash

import app.dialog.InfoDialogFragment

class ShowBottomSheetAction(
    private val viewModel: InfoDialogFragment,
): () -> Unit {
    override fun invoke() {
        viewModel.dismiss()
    }
}
