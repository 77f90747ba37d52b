package app.ads

import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.analytics.AnalyticsTracker
import application.AppApplication
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import app.prefs.SecurePrefs

/**
 * Toggles the like state of an ad; p2 true means like, false means unlike.
 */
class DetailAdsLikeAction(private val activity: DetailAdsActivity): Function2<AdsListResponse, Boolean, Unit> {

    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        // A missing token or an anonymous user gets the login dialog, and no like or unlike is
        // dispatched.
        if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            activity.showLoginDialog()
        } else {
            if (p2) {
                AppApplication.storeEight.dispatch(
                    LikeThisAds(promoID = p1.id!!))
                // The store dispatch and the view model update both run, so the two stay in step.
                AdsIdDispatcher.dispatchId(p1, activity.viewModel)
            } else {
                AppApplication.storeEight.dispatch(
                    UnLikeThisAds(promoID = p1.id!!))
                AdsIdTracker.trackId(p1, activity.viewModel)
            }
        }
        // Analytics fire even when the login dialog was shown; like is reported as the inverse of
        // p2, and a null id throws here.
        AnalyticsTracker.trackLoveAction(
            screen = "/a/${p1.id!!}",
            like = !p2,
            items_name = "/a/${p1.id!!}",
            items_id = p1.title,
            items_brand = p1.brand?.name
        )
    }

}
