/*
 * Back-button callback that forwards to the ads-by-group screen's own back handling.
 */
package app.ads

import com.velvenex.android.module.ads.AdsListByGroupActivity

class AdsListBackAction(private val activity: AdsListByGroupActivity) : Function0<Unit> {

    override fun invoke() {
        activity.onBackPressed()
    }
}
