/*
 * Handles the center button of the status dialog: it closes the dialog, then opens the order
 * detail screen, but only when the status carries an id.
 */
package app.history.order

import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity
import app.dialog.InfoDialogFragment

internal class OpenOrderDetailAction(
    private val dialog: InfoDialogFragment,
    private val status: OrderStatus,
    private val fragment: HistoryQuotationFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        status.id?.let { HistoryDetailActivity.start(fragment.requireContext(), it) }
    }
}
