/*
 * Suspends while the ShopperViewModel's repository reports a shopper, passing all four values
 * unchanged.
 */
package app.viewmodel

suspend fun reportShopper(
    viewModel: ShopperViewModel,
    shopperId: String,
    reason: String,
    phone: String,
    reasonDetail: String
) {
    viewModel.repository.reportShopper(shopperId, reason, phone, reasonDetail)
}
