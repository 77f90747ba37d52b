/*
 * Handles a favorite toggle on a category promotion, keyed by the promotion id as a string. Users
 * with no stored token, or whose user_type is type_anonymous, are sent to LoginActivity instead.
 */
package app.home

import android.content.Intent
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.home.CategoryActivity
import descriptors.SerializerRegistry
import kotlin.jvm.internal.Lambda
import app.events.FavoriteEvent
import app.events.UnfavoriteEvent
import app.prefs.SecurePrefs

internal class CategoryFavoriteAction(
	private val activity: CategoryActivity
) : Lambda<Unit>(3), (Data, Boolean, Int) -> Unit {

	override fun invoke(data: Data, isFavorite: Boolean, position: Int) {
		data.id.toString().let {
			// isFavorite is the requested new state: true bookmarks, false removes the bookmark.
			if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
				activity.startActivity(Intent(activity,
					LoginActivity::class.java).setFlags(
					268468224))
			} else if (isFavorite) {
				// The event goes out on storeThree before the view model call, so subscribers hear
				// of the change first.
				SerializerRegistry.storeThree.dispatch(FavoriteEvent(it))
				activity.promotionViewModel.bookmarkPromotion(it)
			} else {
				SerializerRegistry.storeThree.dispatch(UnfavoriteEvent(it))
				activity.promotionViewModel.unBookmarkPromotion(it)
			}
		}
	}
}
