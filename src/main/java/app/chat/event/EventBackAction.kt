/*
 * Turns the back press of the event-selection activity into a no-argument function that can be
 * passed as a callback.
 */
package app.chat.event

import com.velvenex.android.module.main.chat.sendOther.ChatSelectEventActivity
import kotlin.Function0

class EventBackAction(private val activity: ChatSelectEventActivity) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }
}
