/*
 * Shows loading and asks for a chat room with the order's shopper; the chat observer then opens
 * the chat screen.
 */
package app.history.order

import com.velvenex.android.model.history.HistoryOrder

internal class ContactShopperAction(private val fragment: HistoryQuotationFragment) :
    (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, p1: Int) {
        fragment.showLoading()
        fragment.chatViewModel.createChatRoom(order.shopperId.toString())
    }
}
