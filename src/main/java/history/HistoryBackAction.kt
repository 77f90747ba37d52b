/*
 * A no-argument function that sends the toolbar's back tap to the activity's back handling.
 */
package history

import com.velvenex.android.module.main.account.history.HistoryActivity

/**
 * Back button of the history toolbar.
 */
class HistoryBackAction(private val activity: HistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
