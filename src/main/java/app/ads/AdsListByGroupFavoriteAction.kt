/*
 * Toggles notifications for one ad from the grouped list: a signed-out or anonymous user gets the
 * login dialog, and otherwise a store action updates local state before the view model call goes
 * out. The isEnable flag is the current state, so true turns notifications off and false turns
 * them on.
 */
package app.ads

import descriptors.SerializerRegistry
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.AdsListByGroupActivity
import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import app.prefs.SecurePrefs

class AdsListByGroupFavoriteAction(private val activity: AdsListByGroupActivity) : Function2<AdsListResponse, Boolean, Unit> {

    override fun invoke(ads: AdsListResponse, isEnable: Boolean) {
        // check user login or not
        val authToken = SecurePrefs.getString("token")

        // require login
        if (authToken.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            // Returns without dispatching any store action or making any view model call.
            activity.showLoginDialog()
        } else {
            if (isEnable) {
                // un check notification
                SerializerRegistry.storeEight.dispatch(UnCheckNotificationThisAds(ads.id!!))

                // call api
                activity.viewModel.clickUnCheckNotification(ads.id ?: "")
            } else {
                // check notification
                SerializerRegistry.storeEight.dispatch(CheckNotificationThisAds(ads.id!!))

                // show success in dialog
                val messenge = activity.getString(R.string.ads_notification_titl_dialog_enable)
                // The success dialog is shown only when enabling; disabling shows no message.
                activity.showSuccessDialog(messenge)

                // call api
                activity.viewModel.clickCheckNotification(ads.id ?: "")
            }
        }
    }
}
