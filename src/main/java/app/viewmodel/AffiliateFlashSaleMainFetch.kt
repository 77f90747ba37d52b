/*
 * Asks the ads view model's repository for the affiliate flash-sale main data; it takes no
 * arguments.
 */
package app.viewmodel

internal suspend fun AffiliateFlashSaleMainFetch(viewModel: AdsViewModel) {
    viewModel.repository.getAffiliateFlashSaleMain()
}
