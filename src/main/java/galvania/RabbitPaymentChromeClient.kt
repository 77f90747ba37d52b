/*
 * Chrome client for the Rabbit payment web view that hides the activity's loading view once the
 * page reports complete progress.
 */
package galvania

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.widget.hide
import com.velvenex.android.module.main.coupon.payment.GalvaNiaRabbitActivity

class RabbitPaymentChromeClient(private val activity: GalvaNiaRabbitActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The loader is hidden only at exactly 100, so intermediate values leave it showing.
        if (newProgress == 100) {
            activity.binding.loading.hide()
        }
    }
}
