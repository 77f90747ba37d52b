/*
 * Exposes the detail activity's back navigation as a no-argument function callers can invoke.
 */
package app.event

import com.velvenex.android.module.main.event.detail.EventDetailActivity

class BackPressAction(private val activity:EventDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
