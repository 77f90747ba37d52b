/*
 * Back-button callback that forwards to the ad detail screen's back handling.
 */
package app.ads

import com.velvenex.android.module.ads.DetailAdsActivity

class DetailAdsBackAction(private val activity: DetailAdsActivity) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }
}
