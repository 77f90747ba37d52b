/*
 * Opens the detail screen that matches a tapped bookmark item. Post type 5 is checked first, so an
 * event always goes to the event screen even if its blog flag is set. Blog posts open the article
 * screen, and every other item opens the promotion screen.
 */
package app.bookmark

import android.content.Intent
import app.prefs.SecurePrefs
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity

class ItemClickHandler(private val activity: BookmarkActivity) : Function2<Data, Int, Unit> {
    override fun invoke(value: Data, position: Int) {
        val context = activity
        // Post type 5 is an event; opening it needs a signed-in, non-anonymous user.
        if (value.postType == 5) {
            val masterKey: SecurePrefs = SecurePrefs
            val token: String? = masterKey.getString("token")
            // A missing or empty token, or a stored user type of type_anonymous, sends the user to
            // login instead of the event.
            if (token.isNullOrEmpty() || masterKey.getString("user_type") == "type_anonymous") {
                val intent = Intent(context, LoginActivity::class.java)
                // Clearing the task while starting a new one leaves login as the only activity,
                // and the return ends the handler before any detail screen opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return
            } else {
                val intent = Intent(context, EventDetailActivity::class.java)
                // Every branch passes the post URL key under item_id, using an empty string when
                // the key is null.
                intent.putExtra("item_id", value.postUrlKey ?: "")
                context.startActivity(intent)
            }
        } else if (value.isBlog == true) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("item_id", value.postUrlKey ?: "")
            context.startActivity(intent)
        } else {
            val intent = Intent(context, PromotionDetailActivity::class.java)
            intent.putExtra("item_id", value.postUrlKey ?: "")
            context.startActivity(intent)
        }
    }
}
