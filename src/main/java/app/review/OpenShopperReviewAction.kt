/*
 * Opens ReviewShopperActivity from the review detail screen. It passes the current order's id,
 * code, shopper name, avatar and id, and buyer name as extras, plus the order itself under
 * "orderEdit". Nothing happens while the detail screen has no order.
 */
package app.review

import android.content.Intent
import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity

class OpenShopperReviewAction(private val activity: ReviewDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.order?.apply {
            // Launching through the result launcher lets the detail screen receive the RESULT_OK
            // and order id that FinishReviewAction sets.
            activity.resultLauncher .launch(
                Intent(activity, ReviewShopperActivity::class.java)
                    .putExtra("orderId", id)
                    .putExtra("orderCode", code)
                    .putExtra("shopperId", shopperId)
                    .putExtra(
                        "shopperName",
                        shopperName
                    )
                    .putExtra("shopperUrl", shopperAvatar)
                    .putExtra("buyerName", buyerName)
                    .putExtra("orderEdit", this)
            )
        }
    }
}
