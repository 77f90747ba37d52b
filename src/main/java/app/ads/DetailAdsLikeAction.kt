/*
 * Handles the heart toggle on the ad detail screen. Signed-out or anonymous users get the login
 * dialog. Otherwise a true p2 dispatches LikeThisAds and calls AdsIdDispatcher, and a false p2
 * dispatches UnLikeThisAds and calls AdsIdTracker. A love event then goes to AnalyticsTracker,
 * with the ad's own "/a/<id>" path as both page and screen name.
 */
package app.ads

import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.analytics.AnalyticsTracker
import descriptors.SerializerRegistry
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import app.prefs.SecurePrefs

class DetailAdsLikeAction(private val activity: DetailAdsActivity): Function2<AdsListResponse, Boolean, Unit> {

    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            activity.showLoginDialog()
        } else {
            if (p2) {
                // p1.id must be non-null here, or the !! throws.
                SerializerRegistry.storeEight.dispatch(
                    LikeThisAds(adsId = p1.id!!))
                AdsIdDispatcher.dispatchId(p1, activity.viewModel)
            } else {
                SerializerRegistry.storeEight.dispatch(
                    UnLikeThisAds(adsId = p1.id!!))
                AdsIdTracker.trackId(p1, activity.viewModel)
            }
        }
        AnalyticsTracker.trackLoveAction(
            itemPage = "/a/${p1.id!!}",
            loved = !p2,
            screenName = "/a/${p1.id!!}",
            itemTitle = p1.title,
            brandName = p1.brand?.name
        )
    }

}
