/*
 * Handles back on the review detail screen by delegating to the activity's own onBackPressed.
 */
package app.review

import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity

class ReviewDetailBackAction(private val activity: ReviewDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
