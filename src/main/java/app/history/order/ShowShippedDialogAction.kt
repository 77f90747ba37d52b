/*
 * Builds a two-button dialog that asks the user to confirm an order as shipped: the left button
 * only dismisses it, and the right one confirms shipment.
 */
package app.history.order

import app.dialog.InfoDialogFragment
import com.velvenex.android.R
import com.velvenex.android.model.history.HistoryOrder

internal class ShowShippedDialogAction(private val fragment: HistoryQuotationFragment) :
    (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, p1: Int) {
        val dialog = InfoDialogFragment.createWithButtons(
            icon = fragment.getString(R.string.untitled_circle_fill_2),
            title = fragment.getString(R.string.history_shipped_confirm_dialog_title),
            des = fragment.getString(R.string.history_shipped_confirm_dialog_des),
            icoColor = R.color.velvenex_red_light,
            leftButton = fragment.getString(R.string.cancel),
            rightButton = fragment.getString(R.string.confirm)
        )
        // Both listeners get the dialog so each can close it, and the order is captured now, so
        // confirming acts on the order that was tapped.
        dialog.leftListener = DismissDialogAction(dialog)
        dialog.rightListener = ConfirmShippedAction(dialog, fragment, order)
        dialog.show(fragment.childFragmentManager, "confirm")
    }
}
