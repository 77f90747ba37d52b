/*
 * On a tap in search results, records a referrer event for the ad's path under the search section,
 * then opens the ad's detail screen.
 */
package app.ads

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.module.ads.SearchAdsActivity

class SearchAdsDetailAction(private val activity: SearchAdsActivity): Function1<AdsListResponse, Unit> {
    override fun invoke(ads: AdsListResponse) {
        // tracking url
        AnalyticsTracker.trackReferrer("/search_promotion_online", "/a/${ads.id!!}")

        // show detail ads
        val context = activity
        val adsId = ads.id
        DetailAdsActivity.start(context, adsId!!)
    }
}
