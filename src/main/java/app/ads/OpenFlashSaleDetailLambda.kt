/*
 * Records "/promotion_online/flashsale" as the referrer for the ad, then opens that ad's detail
 * screen by its id.
 */
package app.ads

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity

class OpenFlashSaleDetailLambda(private val fragment: AdsListFragment) :
    Function1<AdsListResponse, Unit> {

    override operator fun invoke(model: AdsListResponse) {
        // A null id throws here, before anything is tracked or opened.
        AnalyticsTracker.trackReferrer(
            "/promotion_online/flashsale",
            "/a/" + model.id!!
        )
        DetailAdsActivity.start(
            fragment.requireContext(),
            model.id!!
        )
    }
}
