/*
 * Callback that schedules a refresh of the activity's recycler view, posted onto the UI thread.
 */
package app.ads

import app.ui.widget.ViewUtils
import com.velvenex.android.module.ads.AdsListByGroupActivity

class AdsListRefreshAction(private val activity: AdsListByGroupActivity) : Function0<Unit> {

    override fun invoke() {
        activity.runOnUiThread { ViewUtils.scheduleRecyclerRefresh(activity.binding.recyclerView) }
    }

}
