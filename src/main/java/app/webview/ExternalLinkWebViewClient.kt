package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that keeps every page load inside the WebView.
 */
class ExternalLinkWebViewClient : WebViewClient() {
    /**
     * Returning false keeps every navigation inside this WebView.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?, url: String
    ): Boolean {
        return false
    }
}
