package app.home

import app.prefs.SecurePrefs
import app.store.AppStore
import com.velvenex.android.model.promotion.Data
import app.favorite.AddFavoriteEvent
import app.favorite.AddFavoriteTrackEvent
import app.favorite.RemoveFavoriteEvent
import app.favorite.RemoveFavoriteTrackEvent
import app.analytics.AnalyticsTracker

class PromotionFavoriteLambda(private val fragment: HomeFragment) :
    (Data, Boolean, Int, String) -> Unit {
    override fun invoke(item: Data, isFavorite: Boolean, position: Int, slug: String) {
        val id = item.id.toString()
        val token = SecurePrefs.instance["token"]
        val userType = SecurePrefs.instance["user_type"]
        // Guests see the login dialog and nothing is dispatched, but the love action is still
        // logged below.
        if (token.isNullOrEmpty() || userType == "type_anonymous") {
            fragment.showLoginDialog()
        } else {
            when {
                isFavorite -> {
                    // Store events drive the UI and tracking, and the view model persists the
                    // change.
                    AppStore.promotionStore.dispatch(AddFavoriteEvent(id))
                    AppStore.promotionStore.dispatch(AddFavoriteTrackEvent(id))
                    fragment.homeViewModel.addFavorite(id)
                }
                else -> {
                    AppStore.promotionStore.dispatch(RemoveFavoriteEvent(id))
                    AppStore.promotionStore.dispatch(RemoveFavoriteTrackEvent(id))
                    fragment.homeViewModel.removeFavorite(id)
                }
            }
        }
        // The slug equal to the recommend key logs as "suggested-post" and everything else logs as
        // "/".
        val page = when(slug) {
            fragment.recommendKey -> {
                "suggested-post"
            }
            else -> {
                "/"
            }
        }
        // Type 5 logs as /s/key and others as /p/key; a null key leaves only the prefix.
        val logLink: String = when (item.postType) {
            5 ->
                "/s/" + (item.postUrlKey ?: "")
            else ->
                "/p/" + (item.postUrlKey ?: "")
        }
        AnalyticsTracker.trackLoveAction(
            logLink, isFavorite, page,
            item.name, item.brand?.name
        )
    }
}
