/*
 * Sends the report screen's toolbar back tap to the activity's standard back handling.
 */
package app.setting

import com.velvenex.android.module.setting.ReportActivity

/**
 * Toolbar back action of the report screen.
 */
class ReportBackListener(private val activity: ReportActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
