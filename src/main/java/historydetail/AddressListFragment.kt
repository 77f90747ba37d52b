/*
 * Used as a function of an order and its row position, it starts the review screen with that
 * order's id.
 */
package historydetail

import android.content.Intent
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity
import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

/**
 * Review button of the order detail row: opens the review of that order.
 */
class AddressListFragment(private val activity: HistoryDetailActivity) : (HistoryOrder, Int) -> Unit {
    override fun invoke(order: HistoryOrder, position: Int) {
        val intent = Intent(activity, ReviewDetailActivity::class.java)
        // A null id is sent as 0L, so the "orderId" extra is always present as a Long.
        intent.putExtra("orderId", order.id ?: 0L)
        activity.startActivity(intent)
    }
}
