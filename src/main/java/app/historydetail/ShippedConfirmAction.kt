package app.historydetail

import app.dialog.InfoDialogFragment
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

class ShippedConfirmAction(
    private val activity: HistoryDetailActivity
) : Function2<HistoryOrder, Int, Unit> {
    override fun invoke(order: HistoryOrder, value: Int) {
        InfoDialogFragment.createWithButtons(
            iconResColor = activity.getString(R.string.untitled_circle_fill_2),
            message = activity.getString(R.string.history_shipped_confirm_dialog_title),
            description = activity.getString(R.string.history_shipped_confirm_dialog_des),
            messageColor = R.color.velvenex_red_light,
            leftBtnText = activity.getString(R.string.cancel),
            rightBtnText = activity.getString(R.string.confirm)
        ).apply {
            this.leftActionListener = {
                this.dismiss()
            }
            // The dialog is dismissed before loading starts, so the spinner is not covered by the
            // dialog.
            this.rightActionListener = {
                this.dismiss()
                activity.showLoading()
                activity.viewModel.shippedSuccessFetch(order.id ?: 0L)
            }
            this.show(activity.supportFragmentManager, "confirm")
        }
    }
}
