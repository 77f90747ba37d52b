/*
 * Routes a tap on an article-list post to a detail screen. Event posts (postType 5) open the event
 * detail only for a logged-in, non-anonymous user and send everyone else to login. All other posts
 * first record a referrer, then open either the article or the promotion detail.
 */
package article

import app.analytics.AnalyticsTracker
import app.analytics.PathMapper
import app.prefs.SecurePrefs
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

/** Post click navigation */
internal class PostClickAction(private val fragment: ArticleListFragment) : Function2<Data, Int, Unit> {
    override fun invoke(post: Data, index: Int) {
        // typeMismatch is true for null and for every postType except 5.
        val typeMismatch = post.postType == null || post.postType != 5
        if (!typeMismatch) {
            val prefs = SecurePrefs
            val token = prefs.getString("token")
            // Both checks are required: a non-empty token and a user_type other than
            // "type_anonymous". Failing either one opens login instead.
            if (!token.isNullOrEmpty() && prefs.getString("user_type") != "type_anonymous") {
                EventDetailActivity.start(fragment.requireContext(), post.postUrlKey ?: "")
            } else {
                LoginActivity.launch(fragment.requireContext())
            }
        } else {
            // The referrer is recorded only on this branch, before navigating away.
            AnalyticsTracker.trackReferrer(PathMapper.articlePath(fragment.pageType), PathMapper.toPostPath(post.postUrlKey ?: ""))
            // Only an explicit true opens the article screen. Both null and false lead to the
            // promotion detail.
            if (post.isBlog == true) {
                ArticleDetailActivity.start(fragment.requireContext(), post.postUrlKey ?: "")
            } else {
                PromotionDetailActivity.start(fragment.requireContext(), post.postUrlKey ?: "")
            }
        }
    }
}
