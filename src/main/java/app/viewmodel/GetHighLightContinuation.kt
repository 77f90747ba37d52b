/*
 * Suspends on the HomeViewModel repository's getHighLight call and discards its result.
 */
package app.viewmodel

suspend fun getHighLight(viewModel: HomeViewModel) {
    viewModel.repository.getHighLight()
}
