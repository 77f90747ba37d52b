/*
 * Loads the next page of search results when the list is scrolled to its end. It copies the last
 * response's since/after cursors into the activity's nextPageModel, shows the bottom loader,
 * tracks the page and raises the view model's pageIndex after the request.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.velvenex.android.module.main.home.SearchActivity

class SearchScrollListener(val activity: SearchActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = activity.binding.recycleView.layoutManager!!.childCount
        val totalItemCount: Int = activity.binding.recycleView.layoutManager!!.itemCount
        val pastVisibleItem: Int = (activity.binding.recycleView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Load the next page once the end of the list is reached
        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
            // The repository's loading flag keeps repeated scroll events from starting a second
            // request while one is running.
            if (activity.promotionListModel != null && !activity.searchViewModel.repository.loading) {
                // Both cursors must be non-empty. Otherwise there is no further page, and the
                // bottom loader is hidden.
                if ((activity.promotionListModel!!.next?.since ?: "").isNotEmpty() && (activity.promotionListModel!!.next?.after ?: "").isNotEmpty()) {
                    activity.nextPageModel.since = activity.promotionListModel!!.next!!.since
                    activity.nextPageModel.after = activity.promotionListModel!!.next!!.after
                    activity.showBottomLoading()
                    AnalyticsTracker.trackScrollScreen("/search", activity.searchViewModel.pageIndex)
                    activity.searchViewModel.getSearch(activity.nextPageModel, activity.searchViewModel.query ?: "")
                    activity.searchViewModel.pageIndex++
                } else {
                    activity.hideBottomLoading()
                }
            }
        }
    }
}
