package app.ads

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.b1_2
import com.velvenex.android.module.ads.DetailAdsActivity
import extensions.hide

/**
 * Hides the loading view at once, then posts a follow-up to the main thread after 5000 ms.
 */
class DetailAdsLoadingAction(private val activity: DetailAdsActivity) : Function1<String, Unit> {

    override fun invoke(source: String) {
        activity.binding.loading.hide()
        val h = Handler(Looper.getMainLooper())
        h.postDelayed(b1_2(activity), 5000)
    }

}
