/*
 * Opens ReviewShopperActivity for the order through firstLauncher, so the outcome returns as an
 * activity result. Null ids become 0 and null text fields become empty strings, and the Int
 * argument is ignored.
 */
package app.historydetail

import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

class ReviewShopperAction(
    private val activity: HistoryDetailActivity
) : Function2<HistoryOrder, Int, Unit> {
    override fun invoke(order: HistoryOrder, value: Int) {
        activity.firstLauncher.launch(
            ReviewShopperActivity.createIntent(
                activity,
                order.id ?: 0L,
                order.code.orEmpty(),
                order.shopperId ?: 0L,
                order.shopperName.orEmpty(),
                order.shopperAvatar.orEmpty(),
                order.buyerName.orEmpty()
            )
        )
    }
}
