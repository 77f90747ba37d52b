/*
 * Toggles notifications for one ad. Signed-out or anonymous users get the login dialog. Anyone
 * else has the change dispatched to a shared store and sent through the fragment's ads view model.
 */
package app.home

import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry

class AdsNotificationLambda(private val fragment: HomeFragment) :
    (AdsListResponse, Boolean) -> Unit {
    override fun invoke(item: AdsListResponse, isSubscribed: Boolean) {
        val token =
            SecurePrefs.getString("token")
        val userType = SecurePrefs.getString("user_type")
        // A null or empty token, or the anonymous user type, counts as not signed in, and then
        // neither the store nor the view model is called.
        if (token.isNullOrEmpty() || userType == "type_anonymous") {
            fragment.showLoginDialog()
        } else {
            // isSubscribed is the current state, so true unsubscribes and false subscribes. Only
            // subscribing shows the success dialog.
            if (isSubscribed) {
                SerializerRegistry.storeEight.dispatch(UnCheckNotificationThisAds(item.id!!))
                fragment.adsViewModel.clickUnCheckNotification(item.id ?: "")
            } else {
                SerializerRegistry.storeEight.dispatch(CheckNotificationThisAds(item.id!!))
                val title = fragment.getString(R.string.ads_notification_titl_dialog_enable)
                fragment.showSuccessDialog(title)
                fragment.adsViewModel.clickCheckNotification(item.id ?: "")
            }
        }
    }
}
