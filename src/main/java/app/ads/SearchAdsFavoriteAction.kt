/*
 * Handles the favorite toggle on a search result. Signed-in users get a like or unlike store
 * action plus a view model update. Every call, signed in or not, then sends a love-action
 * analytics event.
 */
package app.ads

import app.analytics.AnalyticsTracker
import descriptors.SerializerRegistry
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.SearchAdsActivity
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.prefs.SecurePrefs

class SearchAdsFavoriteAction(private val activity: SearchAdsActivity) :
    Function2<AdsListResponse, Boolean, Unit> {

    override fun invoke(ads: AdsListResponse, isFavoriteAds: Boolean) {
        // check user login or not
        val authToken = SecurePrefs.getString("token")

        // require login
        if (authToken.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            activity.showLoginDialog()
        } else {
            // call api favorite or unfavorite
            if (isFavoriteAds) {
                SerializerRegistry.storeEight.dispatch(LikeThisAds(ads.id!!))
                AdsIdDispatcher.dispatchId(ads, activity.viewModel)
            } else {
                SerializerRegistry.storeEight.dispatch(UnLikeThisAds(ads.id!!))
                AdsIdTracker.trackId(ads, activity.viewModel)
            }
        }

        // track
        val url = "/a/${ads.id!!}"
        val title = ads.title
        val bName = ads.brand?.name
        // Runs after the login check on both paths, so a signed-out tap is tracked too.
        AnalyticsTracker.trackLoveAction(url, !isFavoriteAds, "/search_promotion_online", title, bName)
    }
}
