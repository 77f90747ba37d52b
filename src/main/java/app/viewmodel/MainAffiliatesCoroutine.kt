/*
 * Suspends until the AdsViewModel repository's getMainAffiliates completes, so it must be called
 * from a coroutine.
 */
package app.viewmodel

internal suspend fun MainAffiliatesCoroutine(viewModel: AdsViewModel){
    return viewModel.repository.getMainAffiliates()
}
