/*
 * Opens an ad's detail screen after logging the flash-sale referrer to analytics; the ad id must
 * be non-null.
 */
package app.flashsale

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import app.analytics.AnalyticsTracker

class OpenDetailAction(val flashSaleFragment: FlashSaleFragment) :
    (AdsListResponse) -> Unit {

    override fun invoke(event: AdsListResponse) {
        AnalyticsTracker.trackReferrer(
            "/promotion_online/flashsale",
            "/a/${event.id!!}"
        )
        DetailAdsActivity.start(flashSaleFragment.requireContext()!!, event.id!!)
    }
}
