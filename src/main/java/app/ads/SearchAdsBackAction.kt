/*
 * Back-button callback that forwards to the ad search screen's back handling.
 */
package app.ads

import com.velvenex.android.module.ads.SearchAdsActivity

class SearchAdsBackAction(private val activity: SearchAdsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }

}
