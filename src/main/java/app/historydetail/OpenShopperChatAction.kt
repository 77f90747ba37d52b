/*
 * Shows loading, then asks chatViewModel to create a chat room using the order's shopperId as
 * text; the Int argument is ignored.
 */
package app.historydetail

import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

class OpenShopperChatAction(
    private val activity: HistoryDetailActivity
) : Function2<HistoryOrder, Int, Unit> {
    override fun invoke(order: HistoryOrder, value: Int) {
        activity.showLoading()
        activity.chatViewModel.createChatRoom(order.shopperId.toString())
    }
}
