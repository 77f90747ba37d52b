/*
 * On the first scroll state change, reports one affiliate slide for "/" and then sets the
 * adapter's shared highlightLoaded flag, so later scroll events report nothing.
 */
package promotion.ui

import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker

class AdsImpressionListener(private val it: HomeAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        if (!it.highlightLoaded) {
            AnalyticsTracker.trackAffiliateSlide("/")
            it.highlightLoaded = true
        }
    }
}
