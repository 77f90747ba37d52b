package app.flashsale

import app.ads.AdsIdDispatcher
import app.ads.AdsIdTracker
import app.analytics.AnalyticsTracker
import com.velvenex.android.model.ads.AdsListResponse
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import store.AddressStoreHolder

class AdLikeHandler(val fragment: FlashSaleSpecialFragment) : (AdsListResponse, Boolean) -> Unit {
    override fun invoke(model: AdsListResponse, shouldDispatchAffTrack: Boolean) {
        // Anonymous or token-less users get the login dialog and no like or unlike is sent, but
        // the analytics event below still fires.
        if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            fragment.showLoginDialog()
        } else {
            // True means like: send LikeThisAds and dispatch the id; false sends UnLikeThisAds and
            // tracks the id instead.
            if (shouldDispatchAffTrack) {
                (SerializerRegistry.eventSink as AddressStoreHolder).handler(
                    LikeThisAds(
                        adsToLike = model.id!!
                    )
                )
                AdsIdDispatcher.dispatchId(model, fragment.getViewModel())
            } else {
                (SerializerRegistry.eventSink as AddressStoreHolder).handler(
                    UnLikeThisAds(
                        adsToUnLike = model.id!!
                    )
                )
                AdsIdTracker.trackId(model, fragment.getViewModel())
            }
        }
        val id = model.id!!
        // isIsLike is the inverse of shouldDispatchAffTrack.
        AnalyticsTracker.trackAffiliateItem(
            path = "/a/$id",
            isIsLike = !shouldDispatchAffTrack,
            label = "/promotion_online/flashsale",
            title = model.title,
            brand = model.brand?.name
        )
    }
}
