/*
 * Asks the ads view model's repository for the flash-sale tab menu; it takes no arguments.
 */
package app.viewmodel

internal suspend fun FlashSaleTabMenuFetch(viewModel: AdsViewModel) {
    viewModel.repository.getFlashSaleTabMenu()
}
