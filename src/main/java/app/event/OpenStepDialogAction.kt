/*
 * Each call shows a new StepEventDialog with empty arguments on the activity's fragment manager.
 */
package app.event

import android.os.Bundle
import app.dialog.StepEventDialog
import com.velvenex.android.module.main.event.detail.EventDetailActivity

class OpenStepDialogAction(private val activity: EventDetailActivity): Function0<Unit> {
    override fun invoke() {
        Bundle().run {
            StepEventDialog().apply {
                // this@run is the Bundle, since inside apply this is the dialog.
                arguments = this@run
                show(this@OpenStepDialogAction.activity.supportFragmentManager, "StepEventDialog")
            }
        }
    }
}
