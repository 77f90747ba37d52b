package app.home

import android.content.Intent
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.home.CategoryActivity
import app.store.Registry
import kotlin.jvm.internal.Lambda
import app.event.FavoriteEvent
import app.event.UnfavoriteEvent
import app.prefs.SecurePrefs

internal class CategoryFavoriteAction(
	private val activity: CategoryActivity
) : Lambda<Unit>(3), (Data, Boolean, Int) -> Unit {

	override fun invoke(data: Data, isFavorite: Boolean, position: Int) {
		data.id.toString().let {
			// A missing or empty token, or an anonymous user type, sends the user to login and
			// nothing is dispatched or saved.
			if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
				activity.startActivity(Intent(activity,
					LoginActivity::class.java).setFlags(
					268468224))
			} else if (isFavorite) {
				// The store is told before the view model, so subscribers see the change even if
				// the request is still pending.
				Registry.storeThree.dispatch(FavoriteEvent(it))
				activity.viewModel.addFavorite(it)
			} else {
				Registry.storeThree.dispatch(UnfavoriteEvent(it))
				activity.viewModel.removeFavorite(it)
			}
		}
	}
}
