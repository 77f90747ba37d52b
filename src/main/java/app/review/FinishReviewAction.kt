/*
 * Closes the shopper review screen with RESULT_OK and puts the screen's orderId under the "ID"
 * extra for whichever activity started it for a result.
 */
package app.review

import android.app.Activity
import android.content.Intent
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity

class FinishReviewAction(private val activity: ReviewShopperActivity): () -> Unit {
    override fun invoke() {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("ID", activity.orderId)
        )
        activity.finish()
    }
}
