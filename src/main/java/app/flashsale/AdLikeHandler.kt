/*
 * Handles the like button on a flash sale ad. Users without a token or with the anonymous type get
 * the login dialog. Others dispatch a like or unlike to the store and report the ad id to the
 * fragment's view model, through AdsIdDispatcher or AdsIdTracker. The love analytics event is sent
 * every time, including when only the login dialog was shown.
 */
package app.flashsale

import app.ads.AdsIdDispatcher
import app.ads.AdsIdTracker
import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry

class AdLikeHandler(val fragment: FlashSaleSpecialFragment) : (AdsListResponse, Boolean) -> Unit {
    override fun invoke(model: AdsListResponse, shouldDispatchAffTrack: Boolean) {
        // An empty or missing token and the anonymous user type both count as logged out.
        if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            fragment.showLoginDialog()
        } else {
            if (shouldDispatchAffTrack) {
                SerializerRegistry.storeEight.dispatch(
                    LikeThisAds(
                        adsId = model.id!!
                    )
                )
                AdsIdDispatcher.dispatchId(model, fragment.viewModel)
            } else {
                SerializerRegistry.storeEight.dispatch(
                    UnLikeThisAds(
                        adsId = model.id!!
                    )
                )
                AdsIdTracker.trackId(model, fragment.viewModel)
            }
        }
        // This runs outside the login check, so the !! applies to logged-out users as well.
        val id = model.id!!
        // loved is the inverse of shouldDispatchAffTrack.
        AnalyticsTracker.trackLoveAction(
            itemPage = "/a/$id",
            loved = !shouldDispatchAffTrack,
            screenName = "/promotion_online/flashsale",
            itemTitle = model.title,
            brandName = model.brand?.name
        )
    }
}
