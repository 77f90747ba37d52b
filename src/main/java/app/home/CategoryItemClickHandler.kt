/*
 * Routes a tapped category item to its detail screen. Items with postType 5 need a logged-in user.
 * With an empty token or the anonymous user type, the app restarts at the login screen; otherwise
 * the referral is tracked and the event detail opens. Every other item is tracked first and then
 * opens the article or the promotion detail, depending on isBlog.
 */
package app.home

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.home.CategoryActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

class CategoryItemClickHandler(private val activity: CategoryActivity) :
    Function2<Data, Int, Unit> {
    override fun invoke(data: Data, position: Int) {
        if (data.postType != null && data.postType == 5) {
            // check login
            val token = SecurePrefs.getString("token") ?: ""
            val userType = SecurePrefs.getString("user_type") ?: ""
            // A missing token reads as empty, so both a never-logged-in session and an anonymous
            // one count as logged out.
            if (token.isEmpty() || userType == "type_anonymous") {
                // redirect to login page
                val intent = Intent(activity, LoginActivity::class.java)
                // Clearing the task removes the category screen and everything below it, so login
                // becomes the only screen in the task.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            } else {
                // track qc
                AnalyticsTracker.trackReferrer(
                    currentScreen = "/category/" + activity.item.key.orEmpty(),
                    targetScreen = ("/s/${data.postUrlKey.orEmpty()}")
                )
                // Example: category key "shoes" and postUrlKey "abc" are tracked as
                // "/category/shoes" to "/s/abc". A null key gives "/category/" and "/s/".
                val intent = Intent(activity, EventDetailActivity::class.java)
                intent.putExtra("item_id", data.postUrlKey.orEmpty())
                activity.startActivity(intent)
            }
        } else {
            // track qc
            AnalyticsTracker.trackReferrer(
                currentScreen = "/category/" + activity.item.key.orEmpty(),
                targetScreen = ("/p/${data.postUrlKey.orEmpty()}")
            )
            // Non-event items are tracked under "/p/", for example "/p/abc". A null isBlog counts
            // as false and opens the promotion detail.
            if (data.isBlog == true) {
                val intent =
                    Intent(activity, ArticleDetailActivity::class.java).apply {
                        putExtra("item_id", data.postUrlKey.orEmpty())
                    }
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, PromotionDetailActivity::class.java).apply {
                    putExtra("item_id", data.postUrlKey.orEmpty())
                }
                activity.startActivity(intent)
            }
        }
    }
}
