/*
 * Handles the love toggle on a home promotion card. Signed-in users get like or unlike events
 * dispatched to the shared store, plus the matching view model call. Signed-out or anonymous users
 * see the login dialog instead. Either way, a love analytics event is logged afterwards.
 */
package app.home

import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import com.velvenex.android.model.promotion.Data
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent
import app.analytics.AnalyticsTracker

class PromotionFavoriteLambda(private val fragment: HomeFragment) :
    (Data, Boolean, Int, String) -> Unit {
    override fun invoke(item: Data, isFavorite: Boolean, position: Int, slug: String) {
        val id = item.id.toString()
        val token = SecurePrefs.getString("token")
        val userType = SecurePrefs.getString("user_type")
        if (token.isNullOrEmpty() || userType == "type_anonymous") {
            fragment.showLoginDialog()
        } else {
            // isFavorite true dispatches LikeEvent then LovedUpdateEvent before calling
            // likePromotion. False dispatches the unlike pair in the same order.
            when {
                isFavorite -> {
                    SerializerRegistry.storeThree.dispatch(LikeEvent(id))
                    SerializerRegistry.storeThree.dispatch(LovedUpdateEvent(id))
                    fragment.promotionViewModel.likePromotion(id)
                }
                else -> {
                    SerializerRegistry.storeThree.dispatch(UnlikeEvent(id))
                    SerializerRegistry.storeThree.dispatch(UnlovedUpdateEvent(id))
                    fragment.promotionViewModel.unLikePromotion(id)
                }
            }
        }
        // Cards whose slug equals recommendKey are logged as suggested-post, and all others as the
        // root page.
        val page = when(slug) {
            fragment.recommendKey -> {
                "suggested-post"
            }
            else -> {
                "/"
            }
        }
        // postType 5 maps to the /s/ path and every other type to /p/. For example, key xyz with
        // type 5 logs /s/xyz.
        val logLink: String = when (item.postType) {
            5 ->
                "/s/" + (item.postUrlKey ?: "")
            else ->
                "/p/" + (item.postUrlKey ?: "")
        }
        // This runs even when the login dialog was shown, so the toggle is logged whether or not
        // it was applied.
        AnalyticsTracker.trackLoveAction(
            logLink, isFavorite, page,
            item.name, item.brand?.name
        )
    }
}
