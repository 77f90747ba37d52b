/*
 * Forwards a no-argument callback to the form activity's back-press handling.
 */
package app.event2

import com.velvenex.android.module.main.event.form.EventFormActivity

class BackPressAction(private val activity: EventFormActivity) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }

}
