/*
 * Opens ImageViewMultipleActivity on a review's images, starting at the tapped position; a review
 * without images passes an empty list.
 */
package app.review

import com.velvenex.android.model.shopper.ReviewShopperModel
import com.velvenex.android.module.image.ImageViewMultipleActivity
import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity

class ShowReviewImagesAction(private val activity: ReviewDetailActivity) : (ReviewShopperModel, Int) -> Unit {
    override fun invoke(model: ReviewShopperModel, position: Int) {
        ImageViewMultipleActivity.start(
            activity,
            model.images ?: ArrayList(),
            position,
            null
        )
    }
}
