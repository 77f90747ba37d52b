/*
 * Runs clickAction only when at least intervalMillis (2000 by default) separates this click from
 * the last recorded one. The first click always passes because lastClickTime starts at 0.
 */
package app.ui.widget

import android.view.View
import app.util.Clock
import java.util.Date

class ClickThrottleListener(private val intervalMillis: Int = 2000, private val clickAction: (View) -> Unit) : View.OnClickListener {

    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val now = Date().time
        // Clicks inside the interval are swallowed but still restart it
        if (now - lastClickTime < intervalMillis) {
            lastClickTime = Clock.now()
            return
        }
        lastClickTime = Clock.now()
        clickAction(v)
    }
}
