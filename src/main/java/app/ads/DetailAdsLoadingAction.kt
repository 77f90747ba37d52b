/*
 * Hides the detail screen's loading view, then 5000 ms later on the main looper asks the view
 * model to reload the ad detail.
 */
package app.ads

import android.os.Handler
import android.os.Looper
import com.velvenex.android.module.ads.DetailAdsActivity
import app.ui.widget.hide

class DetailAdsLoadingAction(private val activity: DetailAdsActivity) : Function1<String, Unit> {

    override fun invoke(source: String) {
        activity.binding.loading.hide()
        val h = Handler(Looper.getMainLooper())
        h.postDelayed({ activity.viewModel.getAdsDetail(activity.adsId) }, 5000)
    }

}
