/*
 * Schedules a refresh of the search results list on the UI thread, so any thread may invoke it.
 */
package app.ads

import com.velvenex.android.module.ads.SearchAdsActivity
import app.ui.widget.ViewUtils

class SearchAdsUiRefreshAction(private val activity: SearchAdsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.runOnUiThread{
            // refresh ui
            ViewUtils.scheduleRecyclerRefresh(activity.binding.recyclerView)
        }
    }
}
