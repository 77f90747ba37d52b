/*
 * Keeps every URL the WebView navigates to loading inside that same WebView.
 */
package app.dialog

import android.webkit.WebView
import android.webkit.WebViewClient

class PassthroughWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = false
}
