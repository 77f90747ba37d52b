/*
 * Asks the user to confirm that an order was shipped with a cancel/confirm dialog. Cancel only
 * dismisses. Confirm dismisses, shows loading and calls confirmShipped on orderViewModel with the
 * order id, or 0 when it is null.
 */
package app.historydetail

import app.dialog.InfoDialogFragment
import app.order.confirmShipped
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

class ShippedConfirmAction(
    private val activity: HistoryDetailActivity
) : Function2<HistoryOrder, Int, Unit> {
    override fun invoke(order: HistoryOrder, value: Int) {
        InfoDialogFragment.createWithButtons(
            icon = activity.getString(R.string.untitled_circle_fill_2),
            title = activity.getString(R.string.history_shipped_confirm_dialog_title),
            des = activity.getString(R.string.history_shipped_confirm_dialog_des),
            icoColor = R.color.velvenex_red_light,
            leftButton = activity.getString(R.string.cancel),
            rightButton = activity.getString(R.string.confirm)
        ).apply {
            this.leftListener = {
                this.dismiss()
            }
            // Inside apply, this is the dialog, so the activity is reached through the
            // this@ShippedConfirmAction label.
            this.rightListener = {
                this.dismiss()
                this@ShippedConfirmAction.activity.showLoading()
                this@ShippedConfirmAction.activity.orderViewModel.confirmShipped(order.id ?: 0L)
            }
            this.show(this@ShippedConfirmAction.activity.supportFragmentManager, "confirm")
        }
    }
}
