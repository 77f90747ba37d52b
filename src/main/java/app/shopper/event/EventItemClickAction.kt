/*
 * Handles a tap on an event. Users without a token or with the anonymous user type go to the login
 * screen, and others get a referrer event and then the event detail screen.
 */
package app.shopper.event

import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity

internal class EventItemClickAction(
    private val fragment: EventFragment,
) : Function2<EventModel, Int, Unit> {

    override fun invoke(value: EventModel, position: Int) {
        if (SecurePrefs.getString("token").isNullOrEmpty() ||
            SecurePrefs.getString("user_type") == "type_anonymous"
        ) {
            LoginActivity.launch(fragment.requireActivity())
        } else {
            // value.id!! throws on a null id before the detail screen is opened.
            AnalyticsTracker.trackReferrer(
                "/shopper_events",
                "/s/" + value.id!!
            )
            EventDetailActivity.start(fragment.requireActivity(), value.id)
        }
    }
}
