/*
 * Handles a tap on an event: a signed-in, non-anonymous user opens that event's detail screen, and
 * everyone else is sent to login.
 */
package app.shopper

import app.prefs.SecurePrefs
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity

class ShopperEventClickListener(val fragment: ShopperEventFragment) : (EventModel, Int) -> Unit {
    override fun invoke(model: EventModel, position: Int) {
        val sharedPref = SecurePrefs
        val token = sharedPref.getString("token")
        // A stored token alone is not enough; a user_type of type_anonymous also goes to login.
        if (!token.isNullOrEmpty() && sharedPref.getString("user_type") != "type_anonymous") {
            EventDetailActivity.start(fragment.requireContext(), model.id!!)
        } else {
            LoginActivity.launch(fragment.requireContext())
        }
    }
}
