/*
 * Handles the confirm button of the shipped dialog: it closes the dialog, shows loading, then
 * confirms shipment of the order it holds, sending 0 when the id is null.
 */
package app.history.order

import app.dialog.InfoDialogFragment
import app.order.confirmShipped
import com.velvenex.android.model.history.HistoryOrder

internal class ConfirmShippedAction(
    private val dialog: InfoDialogFragment,
    private val fragment: HistoryQuotationFragment,
    private val order: HistoryOrder
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.showLoading()
        fragment.orderViewModel.confirmShipped(order.id ?: 0L)
    }
}
