/*
 * Pages a category's promotion list. Each scroll checks whether the last item is in view and, if
 * the response carries a next cursor, requests that page.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import com.velvenex.android.module.main.home.CategoryActivity

class CategoryScrollListener(val activity: CategoryActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = activity.binding.recycleView.layoutManager!!.childCount
        val totalItemCount: Int = activity.binding.recycleView.layoutManager!!.itemCount
        val pastVisibleItem: Int = (activity.binding.recycleView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Load the next page once the end of the list is reached
        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
            // Nothing is requested before the first page has arrived or while a request is in
            // flight, which keeps repeated scroll events from sending duplicates.
            if (activity.promotions != null && !activity.categoryViewModel.repository.loading) {
                // Both cursor fields must be non-empty. An empty or missing one means there is no
                // further page, so the footer spinner is hidden.
                if ((activity.promotions!!.next?.since ?: "").isNotEmpty() && (activity.promotions!!.next?.after ?: "").isNotEmpty()) {
                    activity.nextPage.since = activity.promotions!!.next!!.since
                    activity.nextPage.after = activity.promotions!!.next!!.after
                    activity.showBottomLoading()
                    // The page index is tracked before the increment that follows the request.
                    AnalyticsTracker.trackScrollScreen("/category/${activity.item.key ?: ""}", activity.categoryViewModel.pageIndex)
                    activity.categoryViewModel.getCategory(activity.nextPage, activity.item.key ?: "")
                    activity.categoryViewModel.pageIndex++
                } else {
                    activity.hideBottomLoading()
                }
            }
        }
    }
}
