/*
 * Stops the WebView from loading any URL itself and hands each one, as an ACTION_VIEW intent, to
 * whichever app can open it.
 */
package article

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

/** WebViewClient that opens external links in the browser */
internal class ExternalLinkWebClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // When no app can handle the intent, the exception is swallowed and the tap does
            // nothing.
            view!!.context.startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
