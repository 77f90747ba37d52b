/*
 * Asks the view model's repository for the special-price ads list, passing the nullable page model
 * through unchanged.
 */
package app.viewmodel

import com.velvenex.android.model.base.NextPageModel

internal suspend fun AdsSpecialPriceFetch(pageModel: NextPageModel?, viewModel: AdsViewModel) {
    viewModel.repository.getAdsSpecialPriceList(pageModel)
}
