/*
 * Drives paging and ad impressions for the events list on every scroll. Near the end it writes the
 * next cursors into fragment.nextPage and loads the next page, which EventsCallback then appends.
 * It also reports an ad slot the first time half of it is visible.
 */
package app.shopper.event

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.widget.show

internal class EventsScrollListener(
    private val fragment: EventFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = fragment.binding.recycleViewEvent.layoutManager!!.childCount
        val totalItemCount = fragment.binding.recycleViewEvent.layoutManager!!.itemCount
        // Example: first visible position 8 with 3 children and 11 items gives 11 >= 11, so the
        // end is reached.
        val firstVisibleItem =
            (fragment.binding.recycleViewEvent.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
        // The next page is requested once the last item is visible, only if no load is in progress
        // and both next cursors are non-empty. A null one stops paging.
        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
            fragment.eventListModel?.let { data ->
                if (!fragment.eventViewModel.eventListRepository.loadingMore && !data.next?.since.isNullOrEmpty() && !data.next?.after.isNullOrEmpty()) {
                    fragment.nextPage.since = data.next!!.since
                    fragment.nextPage.after = data.next!!.after
                    fragment.binding.loadingBottom.show()
                    // The counter is reported before it is incremented, so the first scroll-loaded
                    // page after a reset reports 1.
                    AnalyticsTracker.trackScrollScreen(
                        "/shopper_events",
                        fragment.eventViewModel.requested
                    )
                    fragment.eventViewModel.loadEventList(fragment.nextPage)
                    fragment.eventViewModel.requested++
                }
            }
        }

        // Report an ad item once at least half of it has scrolled into view
        val layoutManager = fragment.binding.recycleViewEvent.layoutManager!! as LinearLayoutManager
        val lastPosition: Int = layoutManager.findLastVisibleItemPosition()
        // lastPosition + 1 converts the 0-based adapter position to the 1-based numbering of
        // badgeDays.
        if (fragment.badgeDays.contains(lastPosition + 1)) {
            if (fragment.adapter?.events?.get(lastPosition)?.send_ads_appear == false) {
                val view = layoutManager.findViewByPosition(lastPosition)
                if (view != null) {
                    // With a list 1000 px high and an ad view 300 px high, the view's top must be
                    // at or above 850, leaving at least 150 px visible.
                    if (view.y <= (layoutManager.height - (view.height / 2))) {
                        AnalyticsTracker.trackAffiliateAppear("/shopper_events")
                        // Setting send_ads_appear stops the same item from being reported on later
                        // scrolls.
                        fragment.adapter?.events?.get(lastPosition)?.send_ads_appear = true
                    }
                }
            }
        }
    }
}
