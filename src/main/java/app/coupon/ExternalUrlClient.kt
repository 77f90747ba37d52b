/*
 * Keeps links out of the WebView: each URL goes to an ACTION_VIEW intent, and if no app can handle
 * it, the error is ignored and nothing opens.
 */
package app.coupon

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalUrlClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) : Boolean {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            view!!.context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
