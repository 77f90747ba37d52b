/*
 * Stores the tapped order in the view model, then opens the address picker on filterLauncher,
 * preselecting that order's current address.
 */
package app.history.order

import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.payment.SelectAddressActivity

internal class ChangeAddressAction(private val fragment: HistoryQuotationFragment) :
    (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, p1: Int) {
        // The address-result handler reads this stored order to compare addresses and get the
        // order id, so it must be set before launching.
        fragment.orderViewModel.historyOrder = order
        fragment.filterLauncher.launch(
            SelectAddressActivity.createIntent(
                fragment.requireContext(),
                fragment.orderViewModel.historyOrder?.shipping?.address?.id ?: "",
                fragment.orderViewModel.historyOrder?.shipping?.address ?: AddressModel()
            ), null
        )
    }
}
