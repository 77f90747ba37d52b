/*
 * Handles the heart toggle on an item in AdsListByGroupActivity. Signed-out or anonymous users get
 * the login dialog. Otherwise a true p2 dispatches LikeThisAds and calls AdsIdDispatcher, and a
 * false p2 dispatches UnLikeThisAds and calls AdsIdTracker. A love event then goes to
 * AnalyticsTracker.
 */
package app.ads

import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.analytics.AnalyticsTracker
import descriptors.SerializerRegistry
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.AdsListByGroupActivity
import app.prefs.SecurePrefs

class AdsListFavoriteAction(private val activity: AdsListByGroupActivity): Function2<AdsListResponse, Boolean, Unit> {

    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        // A null or empty token, or a user_type of "type_anonymous", counts as signed out.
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
        // This runs outside the login check, so it also fires when only the login dialog was
        // shown; a page title that matches none of the three strings falls back to the trendy
        // path.
        AnalyticsTracker.trackLoveAction(
            itemPage = "/a/${p1.id!!}",
            loved = !p2,
            // Analytics path for the page title
            screenName = when(activity.page) {
                "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e15\u0e32\u0e21\u0e40\u0e17\u0e23\u0e19\u0e14\u0e4c" -> "/promotion_online/trendy"
                "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e04\u0e32\u0e1e\u0e34\u0e40\u0e28\u0e29" -> "/promotion_online/special"
                "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e02\u0e32\u0e22\u0e14\u0e35" -> "/promotion_online/rank"
                else -> "/promotion_online/trendy"
            },
            itemTitle = p1.title,
            brandName = p1.brand?.name
        )
    }

}
