/*
 * Routes a tap on a related post inside the article detail screen. Each tap records a
 * "related-post" referrer, with a "/s/" path for event posts (postType 5) and "/p/" otherwise. It
 * then opens the event, article or promotion detail, with no login check on any branch.
 */
package article

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

/** Related post click navigation */
internal class RelatedPostClickAction(private val activity: ArticleDetailActivity) : Function2<Data, Int, Unit> {
    override fun invoke(post: Data, index: Int) {
        val typeMismatch = post.postType == null || post.postType != 5
        if (!typeMismatch) {
            AnalyticsTracker.trackReferrer("related-post", "/s/${post.postUrlKey ?: ""}")
            EventDetailActivity.start(activity, post.postUrlKey ?: "")
        } else {
            AnalyticsTracker.trackReferrer("related-post", "/p/${post.postUrlKey ?: ""}")
            // A null isBlog counts as false and opens the promotion detail.
            if (post.isBlog == true) {
                ArticleDetailActivity.start(activity, post.postUrlKey ?: "")
            } else {
                PromotionDetailActivity.start(activity, post.postUrlKey ?: "")
            }
        }
    }
}
