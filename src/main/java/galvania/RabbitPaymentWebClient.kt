package galvania

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.widget.show
import garmetec.setValue
import com.velvenex.android.module.main.coupon.payment.GalvaNiaRabbitActivity
import descriptors.SerializerRegistry

class RabbitPaymentWebClient(private val activity: GalvaNiaRabbitActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // This runs before the null check, so every navigation reveals the web view, including
        // ones the app then handles itself.
        activity.binding.webView.show()

        if (url == null) {
            return false
        }

        if (url.startsWith("intent://")) {
            val fallbackUrl: String? = activity.url
            val intent = parseBrowsableIntent(url)
            // When nothing resolves the intent, the activity's url is opened as a plain view
            // intent after guessUrl normalises it. With no url, the navigation is simply
            // swallowed.
            if (intent.resolveActivity(activity.packageManager) == null) {
                if (fallbackUrl == null || fallbackUrl.isEmpty()) {
                    return true
                }

                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(fallbackUrl))))
                return true
            }

            activity.startActivity(intent)
            return true
        }

        // Payment result redirect back into the app
        if (url.startsWith("velvenex://")) {
            activity.binding.webView.visibility = View.INVISIBLE
            Uri.parse(url).run {
                this.getQueryParameter("response")
                val response = this.getQueryParameter("response")
                when (response) {
                    "success" -> {
                        SerializerRegistry.storeFive.dispatch(setValue("buy_coupon_success"))
                    }
                    "failed" -> {
                        SerializerRegistry.storeFive.dispatch(setValue("buy_coupon_fail"))
                    }
                    "cancel" -> {
                        SerializerRegistry.storeFive.dispatch(setValue("buy_coupon_cancel"))
                    }

                }
            }
            activity.finish()
            return true
        }

        if (url.startsWith("https://")) {
            return false
        }

        if (url.startsWith("android-app://")) {
            val fallbackUrl: String? = activity.url
            val intent = parseBrowsableIntent(url)
            if (intent.resolveActivity(activity.packageManager) == null) {
                if (fallbackUrl == null || fallbackUrl.isEmpty()) {
                    return true
                }

                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URLUtil.guessUrl(fallbackUrl))))
                return true
            }
            activity.startActivity(intent)
            return true
        }
        return false
    }

    private fun parseBrowsableIntent(url: String): Intent {
        // Adding the browsable category and clearing component and selector means the intent
        // resolves only by its action and data, among activities that accept browsable links.
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return intent
    }
}
