/*
 * Toggles notifications for an ad. Logged-out users see only the login dialog. Otherwise an ad
 * already on the list gets an uncheck dispatched, and any other ad gets a check plus a success
 * dialog; the view model is told in both branches.
 */
package app.flashsale

import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry

class AdNotificationToggle(val fragment: FlashSaleSpecialFragment) : (AdsListResponse, Boolean) -> Unit {
    override fun invoke(model: AdsListResponse, isOnList: Boolean) {
        // This is the same logged-in test as in AdLikeHandler: an empty token or the anonymous
        // type sends the user to login.
        if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            fragment.showLoginDialog()
        } else {
            if (isOnList) {
                SerializerRegistry.storeEight.dispatch(
                    UnCheckNotificationThisAds(
                        adsId = model.id!!
                    )
                )
                fragment.viewModel.clickUnCheckNotification(model.id ?: "")
            } else {
                SerializerRegistry.storeEight.dispatch(
                    CheckNotificationThisAds(
                        adsId = model.id!!
                    )
                )

                // The confirmation dialog appears only when enabling, never when disabling.
                fragment.showSuccessDialog(
                    fragment.getString(R.string.ads_notification_titl_dialog_enable)
                )
                fragment.viewModel.clickCheckNotification(model.id ?: "")
            }
        }
    }
}
