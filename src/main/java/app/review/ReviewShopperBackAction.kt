/*
 * Handles back on the shopper review screen by delegating to the activity's own onBackPressed.
 */
package app.review

import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity

class ReviewShopperBackAction(private val activity: ReviewShopperActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
