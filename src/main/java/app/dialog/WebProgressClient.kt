/*
 * Hides the owning StepEventDialog's loading view once the WebView reports 100 percent progress,
 * and ignores lower values.
 */
package app.dialog

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.widget.ViewUtils

class WebProgressClient(private val owner: StepEventDialog) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, value: Int) {
        super.onProgressChanged(view, value)
        if (value == 100) ViewUtils.hide(owner.binding.loading)
    }
}
