/*
 * Toggles notifications for one search result. Anonymous or signed-out users see the login dialog.
 * Signed-in users get a store action first, followed by a view model API call.
 */
package app.ads

import descriptors.SerializerRegistry
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.SearchAdsActivity
import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import app.prefs.SecurePrefs

class SearchAdsLikeAction(private val activity: SearchAdsActivity) : Function2<AdsListResponse, Boolean, Unit> {
    override fun invoke(ads: AdsListResponse, isEnable: Boolean) {
        // check user login or not
        val authToken = SecurePrefs.getString("token")

        // require login
        if (authToken.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            // Returns without touching the store or the view model.
            activity.showLoginDialog()
        } else {
            // isEnable is the current notification state: true dispatches an uncheck and calls the
            // uncheck API, and false dispatches a check, shows a success dialog and calls the
            // check API.
            if (isEnable) {
                // un check notification
                SerializerRegistry.storeEight.dispatch(UnCheckNotificationThisAds(ads.id!!))

                // call api
                activity.viewModel.clickUnCheckNotification(ads.id ?: "")
            } else {
                // check notification
                SerializerRegistry.storeEight.dispatch(CheckNotificationThisAds(ads.id!!))

                // show success dialog
                val messenge = activity.getString(R.string.ads_notification_titl_dialog_enable)
                activity.showSuccessDialog(messenge)

                // call api
                activity.viewModel.clickCheckNotification(ads.id ?: "")
            }
        }
    }
}
