package app.ads

import androidx.appcompat.widget.b1_2
import com.velvenex.android.module.ads.AdsListByGroupActivity

/**
 * Runs the refresh on the UI thread, so it can be called from any thread.
 */
class AdsListRefreshAction(private val activity: AdsListByGroupActivity) : Function0<Unit> {

    override fun invoke() {
        activity.runOnUiThread(b1_2(activity))
    }

}
