/*
 * Asks the view model's repository for best-seller ads, passing the nullable page model through
 * unchanged.
 */
package app.viewmodel

import com.velvenex.android.model.base.NextPageModel

internal suspend fun AdsBestSellerFetch(pageModel: NextPageModel?, viewModel: AdsViewModel) {
    viewModel.repository.getAdsBestSeller(pageModel)
}
