/*
 * Ends the report activity with finish() when the success dialog's button is tapped.
 */
package app.setting

import com.velvenex.android.module.setting.ReportActivity

/**
 * Centre button of the "report sent" dialog: the report screen is closed.
 */
class ReportSuccessListener(private val activity: ReportActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
