/*
 * Asks the home repository to load highlighted articles, suspending until done.
 */
package app.viewmodel

internal suspend fun highLightArticleJob(viewModel: HomeViewModel){
    viewModel.repository.getHighLightArticle()
}
