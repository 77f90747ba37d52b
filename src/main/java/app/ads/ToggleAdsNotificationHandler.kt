/*
 * Turns notifications for one ad on or off, but only for a logged-in, non-anonymous user. Others
 * get the login dialog instead. Each change is dispatched to a store and also reported to the
 * fragment's view model. When isEnable is true the ad is unchecked. When it is false the ad is
 * checked.
 */
package app.ads

import app.ads2.CheckNotificationThisAds
import app.ads2.UnCheckNotificationThisAds
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import descriptors.SerializerRegistry
import app.prefs.SecurePrefs

class ToggleAdsNotificationHandler(
    private val fragment: AdsListFragment
) : Function2<AdsListResponse,
        Boolean, Unit> {
    override fun invoke(
        model: AdsListResponse,
        isEnable: Boolean
    ) {
        val prefs = SecurePrefs
        val token: String? = prefs.getString("token")
        // Users without a token or with an anonymous account have to log in first.
        if (token.isNullOrEmpty() || prefs.getString("user_type") == "type_anonymous"
        ) {
            fragment.showLoginDialog()
            return
        }
        // Disabling dispatches the uncheck action and shows no dialog.
        if (isEnable) {
            // model.id!! throws on a null id, so neither the dispatch nor the view-model call
            // happens then.
            SerializerRegistry.storeEight.dispatch(UnCheckNotificationThisAds(model.id!!))
            fragment.adsViewModel.clickUnCheckNotification(model.id ?: "")
        } else {
            SerializerRegistry.storeEight.dispatch(CheckNotificationThisAds(model.id!!))
            // Only enabling shows a success dialog, between the dispatch and the view-model call.
            fragment.showSuccessDialog(fragment.getString(R.string.ads_notification_titl_dialog_enable))
            fragment.adsViewModel.clickCheckNotification(model.id ?: "")
        }
    }
}
