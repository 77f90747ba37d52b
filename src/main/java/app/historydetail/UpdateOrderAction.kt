/*
 * Shows loading, then asks orderViewModel to check the order's status by id and post id, using 0
 * and an empty string when absent.
 */
package app.historydetail

import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

class UpdateOrderAction(
    private val activity: HistoryDetailActivity
) : Function2<HistoryOrder, Int, Unit> {
    override fun invoke(order: HistoryOrder, value: Int) {
        activity.showLoading()
        activity.orderViewModel.checkStatusOrder(order.id ?: 0L, order.postId.orEmpty())
    }
}
