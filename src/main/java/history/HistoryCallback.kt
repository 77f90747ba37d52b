/*
 * The observed value is ignored, null and false included; every emission selects the page fixed at
 * construction.
 */
package history

import androidx.lifecycle.Observer
import com.velvenex.android.module.main.account.history.HistoryActivity

/**
 * Brings the tab at [page] to the front when its page state changes.
 */
class HistoryCallback(private val activity: HistoryActivity, private val page: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.selectPage(page)
    }
}
