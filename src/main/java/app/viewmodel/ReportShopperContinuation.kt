package app.viewmodel

/**
 * Suspends the caller and passes all four strings through unchanged to the repository.
 */
suspend fun reportShopper(
    viewModel: ShopperViewModel,
    shopperId: String,
    reasonCode: String,
    description: String,
    contact: String
) {
    viewModel.repository.reportShopper(shopperId, reasonCode, description, contact)
}
