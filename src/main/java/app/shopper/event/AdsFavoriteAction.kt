/*
 * Toggles an ad's favorite state from the events screen. A logged-out user gets the login dialog.
 * Otherwise the opposite state is dispatched to storeEight and passed on through a view-model id
 * call, and a love event is reported.
 */
package app.shopper.event

import app.ads.AdsIdDispatcher
import app.ads.AdsIdTracker
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import com.velvenex.android.model.ads.AdsListResponse

internal class AdsFavoriteAction(
    private val fragment: EventFragment,
) : Function2<AdsListResponse, Boolean, Unit> {

    /**
     * isLike is the ad's current state, so true dispatches UnLikeThisAds and false dispatches
     * LikeThisAds.
     */
    override fun invoke(ads: AdsListResponse, isLike: Boolean) {
        // A session counts as logged in only with a non-empty token and a user type other than
        // type_anonymous.
        val isLoggedIn = !SecurePrefs.getString("token").isNullOrEmpty() &&
                SecurePrefs.getString("user_type") != "type_anonymous"
        if (!isLoggedIn) {
            fragment.showLoginDialog()
        } else {
            if (isLike) {
                SerializerRegistry.storeEight.dispatch(
                    UnLikeThisAds(
                        ads.id!!
                    )
                )
                AdsIdDispatcher.dispatchId(ads, fragment.adsViewModel)
            } else {
                SerializerRegistry.storeEight.dispatch(
                    LikeThisAds(
                        ads.id!!
                    )
                )
                AdsIdTracker.trackId(ads, fragment.adsViewModel)
            }
        }
        // Runs after either branch, with loved set to the toggled state, so isLike true reports
        // false.
        AnalyticsTracker.trackLoveAction(
            itemPage = "/a/" + ads.id!!,
            loved = !isLike,
            screenName = "/shopper_events",
            itemTitle = ads.title,
            brandName = ads.brand?.name,
        )
    }
}
