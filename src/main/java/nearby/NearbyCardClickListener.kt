/*
 * Records the nearby-to-post referrer before opening the post; the tracked path and the opened
 * screen both use the post key.
 */
package nearby

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.nearby.NearbyModel
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.nearby.NearbyActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

/**
 * Opens the tapped nearby promotion: articles in the article screen, the rest in the promotion
 * screen.
 */
class NearbyCardClickListener(private val activity: NearbyActivity) : Function2<NearbyModel, Int, Unit> {
    override fun invoke(item: NearbyModel, position: Int) {
        // A missing key becomes an empty string, so the tracked path is just "/p/".
        val key = item.postUrlKey ?: ""
        AnalyticsTracker.trackReferrer("/nearby", "/p/$key")
        // A null isBlog counts as not an article.
        if (item.isBlog == true) {
            ArticleDetailActivity.start(activity, key)
        } else {
            PromotionDetailActivity.start(activity, key)
        }
    }
}
