/*
 * Opens the screen for a tapped search result. Events (postType 5) need a logged-in, non-anonymous
 * user and otherwise send the user to login. All other posts record a referrer and open either
 * article or promotion detail depending on isBlog.
 */
package app.home

import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.home.SearchActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

class SearchItemClickHandler(val activity: SearchActivity) : Function2<Data, Int, Unit> {
    override fun invoke(data: Data, position: Int) {
        val context: Context = activity
        if (data.postType == 5) {
            // Login is required when the token is null or empty, or when the stored user type is
            // anonymous.
            if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
                val intent = Intent(context, LoginActivity::class.java)
                // These flags clear the existing task, so login starts on a fresh back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            } else {
                // Event referrers use the /s/ path, while other posts use /p/.
                AnalyticsTracker.trackReferrer("/search", "/s/${data.postUrlKey ?: ""}")
                val intent = Intent(context, EventDetailActivity::class.java)
                // A null postUrlKey is passed on as an empty item id.
                intent.putExtra("item_id", data.postUrlKey ?: "")
                context.startActivity(intent)
            }
        } else {
            AnalyticsTracker.trackReferrer("/search", "/p/${data.postUrlKey ?: ""}")
            // An isBlog of null counts as not a blog and opens promotion detail.
            if (data.isBlog == true) {
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("item_id", data.postUrlKey ?: "")
                context.startActivity(intent)
            } else {
                val intent = Intent(context, PromotionDetailActivity::class.java)
                intent.putExtra("item_id", data.postUrlKey ?: "")
                context.startActivity(intent)
            }
        }
    }
}
