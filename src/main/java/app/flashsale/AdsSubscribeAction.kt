/*
 * Handles a like or unlike tap on a flash-sale ad. Signed-out or anonymous users get the login
 * dialog instead. Signed-in users get a like or unlike action dispatched to the ads store, and the
 * ad is passed on to the matching id dispatcher or tracker along with the fragment's view model.
 * The love event is sent to analytics in every case, even when only the login dialog was shown.
 */
package app.flashsale

import com.velvenex.android.model.ads.AdsListResponse
import app.ads.AdsIdTracker
import app.ads.AdsIdDispatcher
import app.prefs.SecurePrefs
import app.analytics.AnalyticsTracker
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import descriptors.SerializerRegistry

class AdsSubscribeAction(val flashSaleFragment: FlashSaleFragment) :
    (AdsListResponse, Boolean) -> Unit {

    override fun invoke(event: AdsListResponse, isLike: Boolean) {

        val token = SecurePrefs.getString("token")
        // A missing or empty token and the anonymous user type both count as not signed in.
        if (token.isNullOrEmpty() ||
            SecurePrefs.getString("user_type") == "type_anonymous"
        ) {
            flashSaleFragment.showLoginDialog()
        } else {
            if (isLike) {
                // event.id must be non-null here, or the non-null assertion throws.
                SerializerRegistry.storeEight.dispatch(LikeThisAds(event.id!!))
                AdsIdDispatcher.dispatchId(event, flashSaleFragment.viewModel)
            } else {
                SerializerRegistry.storeEight.dispatch(UnLikeThisAds(event.id!!))
                AdsIdTracker.trackId(event, flashSaleFragment.viewModel)
            }
        }
        // The flag sent is !isLike, so a tap with isLike = true is logged as false.
        AnalyticsTracker.trackLoveAction(
            "/a/${event.id!!}",
            !isLike,
            "/promotion_online/flashsale",
            event.title,
            event.brand?.name
        )
    }
}
