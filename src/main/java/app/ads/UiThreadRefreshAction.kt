/*
 * Runs ViewUtils' recycler refresh for the fragment's list on the UI thread. requireActivity
 * throws if the fragment has no activity.
 */
package app.ads

import app.ui.widget.ViewUtils

class UiThreadRefreshAction(private val fragment: AdsListFragment) :
    Function0<Unit> {
    override operator fun invoke() {
        fragment.requireActivity()
            .runOnUiThread { ViewUtils.scheduleRecyclerRefresh(fragment.binding.recyclerView) }
    }
}
