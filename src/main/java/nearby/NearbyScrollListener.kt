/*
 * Runs on every scroll callback but reads the list, its paging model and the location from the
 * activity rather than from the callback's arguments. A request fills the activity's
 * nextPageModel, shows the bottom loader and bumps the page index.
 */
package nearby

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import com.velvenex.android.module.main.nearby.NearbyActivity

/**
 * Requests the next page of nearby promotions once the end of the list is reached, using the
 * cursors of the last page and the location already found.
 */
class NearbyScrollListener(private val activity: NearbyActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = activity.binding.recycleViewNearby.layoutManager as LinearLayoutManager
        // Returns until the last item is laid out: 10 children from position 40 of 50 items gives
        // 50, which is not below 50, so it goes on.
        if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() < layoutManager.itemCount) return
        val model = activity.nearbyListModel ?: return
        val location = activity.locationResult ?: return
        // Skipped while a page is loading, so repeated scroll callbacks ask for it only once.
        if (activity.listViewModel.repository.loading) return
        val since = model.next?.since ?: ""
        val after = model.next?.after ?: ""
        // Both cursors must be present; a page without them is the last, and nothing is requested.
        if (since.isNotEmpty() && after.isNotEmpty()) {
            activity.nextPageModel.since = since
            activity.nextPageModel.after = after
            ViewUtils.show(activity.binding.loadingBottom)
            val list = activity.binding.recycleViewNearby
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, DimenUtils.dpToPx(40))
            AnalyticsTracker.trackScrollScreen("/nearby", activity.listViewModel.pageIndex)
            activity.listViewModel.getNearbyList(activity.nextPageModel, location.latitude.toString(), location.longitude.toString())
            // The scroll is tracked with the index from before this request, and the index is then
            // incremented.
            activity.listViewModel.pageIndex++
        }
    }
}
