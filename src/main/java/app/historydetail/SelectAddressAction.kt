/*
 * Stores the tapped order on orderViewModel, then opens SelectAddressActivity through
 * thirdLauncher with that order's current shipping address id and model.
 */
package app.historydetail

import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity
import com.velvenex.android.module.payment.SelectAddressActivity

class SelectAddressAction(
    private val activity: HistoryDetailActivity
) : Function2<HistoryOrder, Int, Unit> {
    override fun invoke(order: HistoryOrder, value: Int) {
        // HistoryDetailCallbacks' address branch reads historyOrder's address and id, so this must
        // be set first; an order with no address passes an empty id and a new AddressModel.
        activity.orderViewModel.historyOrder = order
        activity.thirdLauncher.launch(
            SelectAddressActivity.createIntent(
                activity,
                activity.orderViewModel.historyOrder?.shipping?.address?.id.orEmpty(),
                activity.orderViewModel.historyOrder?.shipping?.address ?: AddressModel()
            )
        )
    }
}
