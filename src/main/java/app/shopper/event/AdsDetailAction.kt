/*
 * Handles a tap on an ad by recording a referrer event from the events screen to the ad's page,
 * then opening the ad detail screen with its id.
 */
package app.shopper.event

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity

internal class AdsDetailAction(
    private val fragment: EventFragment,
) : Function1<AdsListResponse, Unit> {

    override fun invoke(ads: AdsListResponse) {
        AnalyticsTracker.trackReferrer(
            "/shopper_events",
            "/a/" + ads.id!!
        )
        DetailAdsActivity.start(fragment.requireActivity(), ads.id.toString())
    }
}
