package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that lets the WebView load every URL itself.
 */
class NavigationBlockingWebViewClient : WebViewClient() {
    /**
     * Returning false lets the WebView load every URL itself.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?, url: String?
    ): Boolean {
        return false
    }
}
