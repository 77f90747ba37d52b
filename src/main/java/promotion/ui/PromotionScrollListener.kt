/*
 * Reports an affiliate slide for "/" the first time the promotion behind an ads holder is
 * scrolled, and marks that promotion's send_ads_slide flag so it is reported once.
 */
package promotion.ui

import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker

class PromotionScrollListener(
    private val adapterRef: HomeAdapter,
    private val holderRef: HomeAdapter.AdsViewHolder
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        // A holder that has no adapter position is ignored.
        if (holderRef.adapterPosition == RecyclerView.NO_POSITION) return
        // Removes the header rows from the position: position 3 with 2 headers reads
        // promotions[1].
        val index = holderRef.adapterPosition - adapterRef.headerCount
        if (!adapterRef.promotions[index].send_ads_slide) {
            AnalyticsTracker.trackAffiliateSlide("/")
            adapterRef.promotions[index].send_ads_slide = true
        }
    }
}
