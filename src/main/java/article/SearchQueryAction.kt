package article

import com.velvenex.android.module.main.article.ArticleDetailActivity

/** Posts a comment on the current article */
internal class SearchQueryAction(private val activity: ArticleDetailActivity) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // A null postSlug is sent as an empty string rather than skipping the call.
        activity.viewModel.writeComment(activity.articleId ?: "", query)
    }
}
