/*
 * Opens an article: logs a referrer from the root page to the article's /p/ path, then starts the
 * article detail screen with its URL key.
 */
package app.home

import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.article.ArticleDetailActivity
import app.analytics.AnalyticsTracker

class ArticleOpenLambda(private val fragment: HomeFragment) :
    (Data, Int) -> Unit {
    override fun invoke(item: Data, position: Int) {
        // A null key is logged as an empty segment, giving a bare /p/.
        val openKey = item.postUrlKey ?: ""
        AnalyticsTracker.trackReferrer(
            "/",
            "/p/$openKey"
        )
        ArticleDetailActivity.start(fragment.requireContext(), "${item.postUrlKey}")
    }
}
