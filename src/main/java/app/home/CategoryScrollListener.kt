package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.ui.widget.show

/**
 * Requests the next promotion page near the end of the list and records ad and affiliate
 * impressions once each.
 */
class CategoryScrollListener(private val owner: HomeFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val binding = owner.binding
        // load more
        val visibleItemCount = binding.recycleView.layoutManager!!.childCount
        val totalItemCount = binding.recycleView.layoutManager!!.itemCount
        val pastVisibleItems = (binding.recycleView.layoutManager as LinearLayoutManager).k1()
        // Example: 5 children shown from position 15 out of 20 items gives 15 + 5 >= 20, so the
        // next page is requested.
        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
            if (owner.promotionList != null && !owner.getEventViewModel().repository.isLoadMore) {
                val since = owner.promotionList!!.next?.since ?: ""
                val after = owner.promotionList!!.next?.after ?: ""
                // Paging stops when either cursor is missing or empty; the bottom spinner is
                // hidden then.
                if (since.isNotEmpty() && after.isNotEmpty()) {
                    owner.nextPage.since = owner.promotionList!!.next!!.since
                    owner.nextPage.after = owner.promotionList!!.next!!.after
                    binding.loadingBottom.show()
                    AnalyticsTracker.trackScrollScreen(
                        screen = "/",
                        page = owner.getEventViewModel().pageLoad)
                    owner.getEventViewModel().getPromotion(owner.nextPage)
                    owner.getEventViewModel().pageLoad += 1
                } else {
                    owner.hideBottomLoading()
                }
            }
        }
        val layoutManager = binding.recycleView.layoutManager!! as LinearLayoutManager
        val lastItemPosition = layoutManager.m1()
        // The ad position list is compared by the item's one-based position after the header rows.
        if (owner.adPositions.contains(lastItemPosition - owner.homeAdapter!!.headerCount + 1)) {
            val isScrolledSend = owner.homeAdapter?.promotions?.get(
                lastItemPosition - (owner.homeAdapter?.headerCount ?: 0)
            )?.send_ads_appear ?: true
            // An ad already reported is skipped, so each ad is tracked at most once.
            val view = if (!isScrolledSend) {
                layoutManager.D(lastItemPosition)
            } else {
                null
            }
            if (view != null) {
                // the ad counts as seen once its upper half is inside the list
                if (view.y <= (layoutManager.F) - (view.height / 2)) {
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
        if (lastItemPosition == owner.homeAdapter?.markedPosition && !owner.homeAdapter!!.isMarkedPositionReached) {
            owner.homeAdapter!!.isMarkedPositionReached = true
        }
    }
}
