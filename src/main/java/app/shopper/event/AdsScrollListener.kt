/*
 * Reports an affiliate slide to analytics when an ad row's carousel changes scroll state, at most
 * once per event model.
 */
package app.shopper.event

import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker

internal class AdsScrollListener(
    val adapter: EventAdapter,
    val holder: EventAdapter.AdsViewHolder,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        // A holder detached from the adapter has no position, and indexing events with it would
        // fail.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return
        with(adapter.events[holder.adapterPosition]) {
            if (!this.send_ads_slide) {
                AnalyticsTracker.trackAffiliateSlide("/shopper_events")
                // Setting the flag on the shared model stops later scrolls from reporting again.
                send_ads_slide = true
            }
        }
    }
}
