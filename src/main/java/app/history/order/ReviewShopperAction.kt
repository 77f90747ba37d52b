/*
 * Opens the shopper review screen for an order on shareLauncher, passing its id, code, shopper and
 * buyer fields with 0 or empty-string defaults; on success the callback marks the matching order
 * as reviewed.
 */
package app.history.order

import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity

internal class ReviewShopperAction(private val fragment: HistoryQuotationFragment) :
    (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, p1: Int) {
        fragment.shareLauncher.launch(
            ReviewShopperActivity.createIntent(
                fragment.requireContext(),
                order.id ?: 0L,
                order.code ?: "",
                order.shopperId ?: 0L,
                order.shopperName ?: "",
                order.shopperAvatar ?: "",
                order.buyerName ?: ""
            ), null
        )
    }
}
