/*
 * Handles the bookmark toggle on search results. Signed-in users get a favorite or unfavorite
 * event dispatched to the shared store, then the matching bookmark call on the activity's view
 * model. Anyone else is sent to the login screen.
 */
package app.home

import android.content.Intent
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.home.SearchActivity
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import app.events.FavoriteEvent
import app.events.UnfavoriteEvent

class SearchFavoriteLambda(private val activity: SearchActivity) : (Data, Boolean, Int) -> Unit {
    override fun invoke(item: Data, isFavorite: Boolean, position: Int) {
        val id = item.id.toString()
        val token = SecurePrefs.getString("token")
        val userType = SecurePrefs.getString("user_type")
        // A missing or empty token, or the anonymous user type, counts as not signed in.
        // CLEAR_TASK with NEW_TASK replaces the current task, so the search screen is not kept
        // behind login.
        if (token.isNullOrEmpty() || userType == "type_anonymous") {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            when {
                // Each branch dispatches a single event and logs no analytics, unlike the love
                // handlers.
                isFavorite -> {
                    SerializerRegistry.storeThree.dispatch(FavoriteEvent(id))
                    activity.promotionViewModel.bookmarkPromotion(id)
                }
                else -> {
                    SerializerRegistry.storeThree.dispatch(UnfavoriteEvent(id))
                    activity.promotionViewModel.unBookmarkPromotion(id)
                }
            }
        }
    }
}
