/*
 * Toggles notifications for one ad from the detail screen. Signed-out or anonymous users only see
 * the login dialog, and the early return means nothing is dispatched. A true p2 dispatches
 * UnCheckNotificationThisAds and calls clickUnCheckNotification. A false p2 dispatches
 * CheckNotificationThisAds, shows a success dialog and calls clickCheckNotification.
 */
package app.ads

import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import descriptors.SerializerRegistry
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import app.prefs.SecurePrefs

class DetailAdsNotifyAction(private val activity: DetailAdsActivity): Function2<AdsListResponse, Boolean, Unit> {

    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        if (SecurePrefs.getString("token").isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            activity.showLoginDialog()
            return
        }
        if (p2) {
            SerializerRegistry.storeEight.dispatch(
                UnCheckNotificationThisAds(adsId = p1.id!!))
            activity.viewModel.clickUnCheckNotification(p1.id ?: "")
        } else {
            SerializerRegistry.storeEight.dispatch(
                CheckNotificationThisAds(adsId = p1.id!!))
            // The success dialog appears only on the enabling path, titled from the
            // ads_notification_titl_dialog_enable string.
            val title = activity.getString(R.string.ads_notification_titl_dialog_enable)
            activity.showSuccessDialog(title)
            activity.viewModel.clickCheckNotification(p1.id ?: "")
        }
    }

}
