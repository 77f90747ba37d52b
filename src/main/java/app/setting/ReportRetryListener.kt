/*
 * Retries a failed report by clicking the activity's submit button programmatically, so that
 * button's own click handling runs again on the current form values.
 */
package app.setting

import app.dialog.InfoDialogFragment
import com.velvenex.android.module.setting.ReportActivity

/**
 * Centre button of the "report failed" dialog: the report is submitted again with the same input.
 */
class ReportRetryListener(
    private val dialog: InfoDialogFragment,
    private val activity: ReportActivity,
) : () -> Unit {
    override fun invoke() {
        activity.binding.submit.performClick()
    }
}
