package app.viewmodel

/**
 * Forwards the paging offset unchanged and returns nothing to the caller.
 */
suspend fun HomeRecommendCoroutine(viewModel: HomeViewModel, offset:Int){
    viewModel.repository.getRecommend(offset)
}
