/*
 * Reacts to a like or unlike tap on an ad. Users with no token, or with the anonymous user type,
 * get the login dialog; others have LikeThisAds or UnLikeThisAds dispatched to storeEight, and the
 * ad is handed on with the fragment's adsViewModel. The love analytics event is sent in every
 * case, including when the login dialog was shown.
 */
package app.home

import app.ads.AdsIdDispatcher
import app.ads.AdsIdTracker
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import com.velvenex.android.model.ads.AdsListResponse
import descriptors.SerializerRegistry
import storage.impl.UrlBuilder

class AdsClickHandler(private val host: HomeFragment) :
    Function3<AdsListResponse, Boolean, String, Unit> {
    override fun invoke(model: AdsListResponse, isAdding: Boolean, screenName: String) {
        val token = SecurePrefs.getString("token")
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            host.showLoginDialog()
        } else {
            if (isAdding) {
                SerializerRegistry.storeEight.dispatch.invoke(LikeThisAds(model.id!!))
                AdsIdDispatcher.dispatchId(model, host.adsViewModel)

            } else {
                SerializerRegistry.storeEight.dispatch.invoke(UnLikeThisAds(model.id!!))
                AdsIdTracker.trackId(model, host.adsViewModel)
            }
        }
        val link = UrlBuilder.parse("/a/", model.id!!).toString()
        // Reports the inverse of isAdding, so adding an ad sends false.
        val isLiked = !isAdding
        val brandName = model.brand?.name
        AnalyticsTracker.trackLoveAction(link, isLiked, screenName, model.title, brandName)
    }
}
