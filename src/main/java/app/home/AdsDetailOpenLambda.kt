/*
 * Handles a tap on an ad: logs a referrer event from the given slug to the ad's /a/ path, then
 * opens the detail screen for that id.
 */
package app.home

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import app.analytics.AnalyticsTracker

class AdsDetailOpenLambda(private val fragment: HomeFragment) :
    (AdsListResponse, String) -> Unit {
    override fun invoke(item: AdsListResponse, slug: String) {
        // A null item.id throws at the !! here, before the detail screen opens.
        AnalyticsTracker.trackReferrer(
            slug, "/a/${item.id!!}"
        )
        DetailAdsActivity.start(fragment.requireContext(), "${item.id}")
    }
}
