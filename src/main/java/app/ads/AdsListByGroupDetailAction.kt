/*
 * Handles a tap on an ad in the grouped list: it records a referrer event under a section path
 * chosen from the activity's page label, then opens that ad's detail screen.
 */
package app.ads

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.AdsListByGroupActivity
import com.velvenex.android.module.ads.DetailAdsActivity

class AdsListByGroupDetailAction(private val activity: AdsListByGroupActivity) : Function1<AdsListResponse, Unit> {

    override fun invoke(ads: AdsListResponse) {
        val reference: String
        // Two exact page labels select the rank and special paths; every other label falls back to
        // trendy.
        when (activity.page) {
            "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e02\u0e32\u0e22\u0e14\u0e35" -> reference = "/promotion_online/rank"
            "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e04\u0e32\u0e1e\u0e34\u0e40\u0e28\u0e29" -> reference = "/promotion_online/special"
            else -> reference = "/promotion_online/trendy"
        }
        val referrer = AdsIdResolver.resolveId(ads, "aff_id")
        AnalyticsTracker.trackReferrer(reference, "/a/${referrer}")
        DetailAdsActivity.start(activity, ads.id!!)
    }
}
