package app.viewmodel

/**
 * Forwards the limit unchanged and returns nothing to the caller.
 */
suspend fun HomeRecommendCoroutine(viewModel: HomeViewModel, limit:Int){
    viewModel.repository.getRecommend(limit)
}
