/*
 * Shows loading and asks for the order's status check; the status observer then routes to payment
 * or to a status dialog.
 */
package app.history.order

import com.velvenex.android.model.history.HistoryOrder

internal class UpdateOrderPostAction(private val fragment: HistoryQuotationFragment) :
    (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, p1: Int) {
        fragment.showLoading()
        fragment.orderViewModel.checkStatusOrder(order.id ?: 0L, order.postId ?: "")
    }
}
