/*
 * Toggles notifications for an ad. A logged-out user sees the login dialog. Otherwise the reverse
 * of isEnable is dispatched to storeEight and mirrored on adsViewModel, and enabling also shows a
 * success dialog first.
 */
package app.shopper.event

import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse

internal class AdsNotificationAction(
    private val fragment: EventFragment,
) : Function2<AdsListResponse, Boolean, Unit> {

    /**
     * isEnable is the current state, so true turns notifications off and false turns them on.
     */
    override fun invoke(ads: AdsListResponse, isEnable: Boolean) {
        val isLoggedIn = !SecurePrefs.getString("token").isNullOrEmpty() &&
                SecurePrefs.getString("user_type") != "type_anonymous"
        if (!isLoggedIn) {
            fragment.showLoginDialog()
        } else {
            if (isEnable) {
                // ads.id!! throws on a null id before anything is dispatched or sent to the view
                // model.
                SerializerRegistry.storeEight.dispatch(
                    UnCheckNotificationThisAds(
                        ads.id!!
                    )
                )
                fragment.adsViewModel.clickUnCheckNotification(ads.id ?: "")
            } else {
                SerializerRegistry.storeEight.dispatch(
                    CheckNotificationThisAds(
                        ads.id!!
                    )
                )
                fragment.showSuccessDialog(fragment.getString(R.string.ads_notification_titl_dialog_enable))
                fragment.adsViewModel.clickCheckNotification(ads.id ?: "")
            }
        }
    }
}
