/*
 * A no-argument function that hands the back tap of the order detail toolbar to the activity.
 */
package historydetail

import com.velvenex.android.module.main.account.historyDetail.HistoryDetailActivity

/**
 * Back button of the order detail toolbar.
 */
class HistoryDetailBackAction(private val activity: HistoryDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
