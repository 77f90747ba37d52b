/*
 * Toggles the notification state of an ad for signed-in users and asks anonymous ones to log in.
 * isLike = true means notifications are being turned off, and the view model is told which way the
 * toggle went.
 */
package app.flashsale

import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import app.prefs.SecurePrefs
import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import descriptors.SerializerRegistry

class NotificationToggleAction(val flashSaleFragment: FlashSaleFragment) :
    (AdsListResponse, Boolean) -> Unit {

    override fun invoke(event: AdsListResponse, isLike: Boolean) {
        val token = SecurePrefs.getString("token")
        if (token.isNullOrEmpty() ||
            SecurePrefs.getString("user_type") == "type_anonymous"
        ) {
            flashSaleFragment.showLoginDialog()
        } else {
            if (isLike) {
                SerializerRegistry.storeEight.dispatch(UnCheckNotificationThisAds(event.id!!))
                // event.id was already asserted non-null on the line above, so the empty-string
                // fallback never applies.
                flashSaleFragment.viewModel.clickUnCheckNotification(event.id ?: "")
            } else {
                SerializerRegistry.storeEight.dispatch(CheckNotificationThisAds(event.id!!))
                val notEnable = flashSaleFragment.getString(R.string.ads_notification_titl_dialog_enable)
                // A confirmation dialog appears only when notifications are switched on.
                flashSaleFragment.showSuccessDialog(notEnable)
                flashSaleFragment.viewModel.clickCheckNotification(event.id ?: "")
            }
        }
    }
}
