/*
 * Opens an ad's detail screen when the ad is tapped, first recording the flash sale page as the
 * referrer of that ad's item page.
 */
package app.flashsale

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity

class AdDetailOpener(val fragment: FlashSaleSpecialFragment) : (AdsListResponse) -> Unit {
    override fun invoke(model: AdsListResponse) {
        // The id must be non-null; the !! throws before anything is tracked or opened.
        val id = model.id!!
        AnalyticsTracker.trackReferrer("/promotion_online/flashsale", "/a/$id")
        DetailAdsActivity.start(fragment.requireContext(), model.id!!)
    }
}
