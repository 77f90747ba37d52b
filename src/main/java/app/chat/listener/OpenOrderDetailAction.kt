/*
 * Dismisses the info dialog, then opens the order history detail for the status id. With a null id
 * the dialog still closes but nothing opens.
 */
package app.chat.listener

import kotlin.Function0
import app.dialog.InfoDialogFragment
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class OpenOrderDetailAction(
    private val chatController: InfoDialogFragment,
    private val status: OrderStatus,
    private val activity: ChatDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        chatController.dismiss();
        status.id?.let {
            HistoryDetailActivity.start(activity, it.toLong())
        }
    }
}
