/*
 * Favorites or unfavorites a promotion, using its id as a string. Users with no token, or with the
 * anonymous user type, get the login dialog. Otherwise the matching event goes to storeThree, and
 * the promotion view model bookmarks or unbookmarks the same id.
 */
package app.home

import app.events.FavoriteEvent
import app.events.UnfavoriteEvent
import app.prefs.SecurePrefs
import com.velvenex.android.model.promotion.Data
import descriptors.SerializerRegistry

class PromotionFavoriteHandler(private val host: HomeFragment) :
    Function3<Data, Boolean, Int, Unit> {
    override fun invoke(value: Data, isAdding: Boolean, position: Int) {
        // Runs before the login check, so value.id is read even when the dialog is shown.
        val productId = value.id.toString()
        val token = SecurePrefs.getString("token")
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            host.showLoginDialog()
        } else {
            if (isAdding) {
                SerializerRegistry.storeThree.dispatch.invoke(FavoriteEvent(productId))
                host.promotionViewModel.bookmarkPromotion(productId)
            } else {
                SerializerRegistry.storeThree.dispatch.invoke(UnfavoriteEvent(productId))
                host.promotionViewModel.unBookmarkPromotion(productId)
            }
        }
    }
}
