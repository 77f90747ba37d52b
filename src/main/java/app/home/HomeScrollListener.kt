/*
 * Runs three checks on every scroll event, each reading state held by the owning fragment and its
 * adapter: loading the next promotion page, reporting one ad impression for the last visible item,
 * and setting the adapter's once-only affiliate and marked-position flags. Paging relies on the
 * view model's loading flag to avoid a second request for the same page.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.widget.show

/**
 * Requests the next promotion page near the end of the list and records ad and affiliate
 * impressions once each.
 */
class HomeScrollListener(private val owner: HomeFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val binding = owner.binding
        // load more
        val visibleItemCount = binding.recycleViewHome.layoutManager!!.childCount
        val totalItemCount = binding.recycleViewHome.layoutManager!!.itemCount
        val pastVisibleItems = (binding.recycleViewHome.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Example: 5 children shown from position 15 out of 20 items gives 15 + 5 >= 20, so the
        // next page is requested.
        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
            // No request before the first page has arrived, and none while one is still in flight.
            if (owner.promotionList != null && !owner.homeViewModel.repository.loading) {
                val since = owner.promotionList!!.next?.since ?: ""
                val after = owner.promotionList!!.next?.after ?: ""
                // Paging stops when either cursor is missing or empty; the bottom spinner is
                // hidden then.
                if (since.isNotEmpty() && after.isNotEmpty()) {
                    // The cursors are copied into nextPage before the request, which is sent with
                    // them.
                    owner.nextPage.since = owner.promotionList!!.next!!.since
                    owner.nextPage.after = owner.promotionList!!.next!!.after
                    binding.loadingBottom.show()
                    // The scroll is reported with the page index before it is raised: index 0 is
                    // sent, then becomes 1.
                    AnalyticsTracker.trackScrollScreen(
                        screenName = "/",
                        page = owner.homeViewModel.pageIndex)
                    owner.homeViewModel.getPromotionNews(owner.nextPage)
                    owner.homeViewModel.pageIndex += 1
                } else {
                    owner.hideBottomLoading()
                }
            }
        }
        // Cast again for the impression checks; the list must use a LinearLayoutManager or this
        // throws.
        val layoutManager = binding.recycleViewHome.layoutManager!! as LinearLayoutManager
        val lastItemPosition = layoutManager.findLastVisibleItemPosition()
        // The ad position list is compared by the item's one-based position after the header rows.
        if (owner.adPositions.contains(lastItemPosition - owner.homeAdapter!!.headerCount + 1)) {
            val isScrolledSend = owner.homeAdapter?.promotions?.get(
                lastItemPosition - (owner.homeAdapter?.headerCount ?: 0)
            )?.send_ads_appear ?: true
            // An ad already reported is skipped, so each ad is tracked at most once.
            val view = if (!isScrolledSend) {
                // findViewByPosition gives null for a position that is not laid out, which also
                // skips tracking.
                layoutManager.findViewByPosition(lastItemPosition)
            } else {
                null
            }
            if (view != null) {
                // the ad counts as seen once its upper half is inside the list
                if (view.y <= (layoutManager.height) - (view.height / 2)) {
                    AnalyticsTracker.trackAffiliateAppear("/")
                    owner.homeAdapter?.promotions?.get(
                        lastItemPosition - (owner.homeAdapter?.headerCount ?: 0)
                    )?.send_ads_appear = true
                }
            }
        }
        // Sent once per adapter, guarded by isAffiliateAppearSent.
        if (lastItemPosition == owner.homeAdapter?.affiliatePosition && !owner.homeAdapter!!.isAffiliateAppearSent) {
            owner.homeAdapter!!.isAffiliateAppearSent = true
            AnalyticsTracker.trackAffiliateAppear("/")
        }
        // Only the flag is set here; reaching the position again changes nothing.
        if (lastItemPosition == owner.homeAdapter?.markedPosition && !owner.homeAdapter!!.isMarkedPositionReached) {
            owner.homeAdapter!!.isMarkedPositionReached = true
        }
    }
}
