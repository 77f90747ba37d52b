/*
 * Handles the love toggle on a search result. It checks sign-in, dispatches like or unlike events
 * to the shared store with the matching view model call, then logs a love analytics event under
 * the /search page.
 */
package app.home

import android.content.Intent
import app.analytics.AnalyticsTracker
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.home.SearchActivity

class SearchItemClickLambda(private val activity: SearchActivity) : (Data, Boolean, Int, String) -> Unit {
    override fun invoke(item: Data, isFavorite: Boolean, position: Int, slug: String) {
        val id = item.id.toString()
        val token = SecurePrefs.getString("token")
        val userType = SecurePrefs.getString("user_type")
        // Signed-out or anonymous users get a fresh task holding only the login screen. CLEAR_TASK
        // plus NEW_TASK removes the search activity and everything under it.
        if (token.isNullOrEmpty() || userType == "type_anonymous") {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            // isFavorite true dispatches LikeEvent then LovedUpdateEvent before likePromotion.
            // False does the unlike pair in the same order, then unLikePromotion.
            when {
                isFavorite -> {
                    SerializerRegistry.storeThree.dispatch(LikeEvent(id))
                    SerializerRegistry.storeThree.dispatch(LovedUpdateEvent(id))
                    activity.promotionViewModel.likePromotion(id)
                }
                else -> {
                    SerializerRegistry.storeThree.dispatch(UnlikeEvent(id))
                    SerializerRegistry.storeThree.dispatch(UnlovedUpdateEvent(id))
                    activity.promotionViewModel.unLikePromotion(id)
                }
            }
        }
        // postType 5 maps to /s/ and any other type to /p/. A null postUrlKey gives a bare /s/ or
        // /p/.
        val logLink: String = when {
            item.postType == 5 ->
                "/s/" + (item.postUrlKey ?: "")
            else ->
                "/p/" + (item.postUrlKey ?: "")
        }
        // This is logged after the branch whatever the sign-in state. The page is fixed to /search
        // rather than derived from the slug.
        AnalyticsTracker.trackLoveAction(
            logLink, isFavorite, "/search",
            item.name, item.brand?.name
        )
    }
}
