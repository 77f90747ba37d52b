package app.history.order

import app.dialog.InfoDialogFragment
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder

/**
 * Row action that asks the user to confirm shipping before anything is sent.
 */
internal class ShowShippedDialogAction(private val fragment: HistoryQuotationFragment) :
    (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, p1: Int) {
        val dialog = InfoDialogFragment.createWithButtons(
            title = fragment.getString(R.string.untitled_circle_fill_2),
            des = fragment.getString(R.string.history_shipped_confirm_dialog_title),
            code = fragment.getString(R.string.history_shipped_confirm_dialog_des),
            imageRes = R.color.velvenex_red_light,
            leftButtonText = fragment.getString(R.string.cancel),
            rightButtonText = fragment.getString(R.string.confirm)
        )
        // Cancel only closes the dialog; Confirm closes it and sends the request for this order.
        dialog.setLeftListener(DismissDialogAction(dialog))
        dialog.setRightListener(ConfirmShippedAction(dialog, fragment, order))
        dialog.show(fragment.childFragmentManager, "confirm")
    }
}
