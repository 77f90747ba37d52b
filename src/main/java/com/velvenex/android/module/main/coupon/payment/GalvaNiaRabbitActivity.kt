/*
 * Hosts a payment web page in a WebView. onCreate turns on JavaScript and DOM storage, blocks
 * cross access from file URLs and attaches the long-click consumer and the custom web and chrome
 * clients. It then loads the "url" extra, if there is one, and shows the loading view. A system
 * back press first steps back through the WebView history and leaves the activity only when there
 * is no page to return to.
 */
package com.velvenex.android.module.main.coupon.payment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.base.BaseActivity
import app.ui.widget.show
import article.LongClickConsumer
import com.velvenex.android.ui.binding.ActivityGalvaNiaRabbitBinding
import galvania.RabbitBackHandler
import galvania.RabbitPaymentChromeClient
import galvania.RabbitPaymentWebClient

class GalvaNiaRabbitActivity : BaseActivity() {

    val binding: ActivityGalvaNiaRabbitBinding by lazy {
        ActivityGalvaNiaRabbitBinding.inflate(layoutInflater)
    }
    companion object{
        const val DEFAULT_CODE = 0
    }

    /**
     * Stays empty without a "url" extra; otherwise holds the URL passed to loadUrl.
     */
    var url = ""

    /**
     * Only delegates to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        // Example: after following two links inside the page, two back presses return to the first
        // page, and a third finishes through super.onBackPressed.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        binding.webView.run {
            setBackgroundColor(
                Color.TRANSPARENT
            )

            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Pages opened from file URLs may not read other file URLs or other origins, while
                // allowFileAccess still lets the WebView open file URLs itself.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = true
            }
            setOnLongClickListener(LongClickConsumer.COUPON_PAYMENT)
            webViewClient = RabbitPaymentWebClient(
                this@GalvaNiaRabbitActivity
            )
            webChromeClient = RabbitPaymentChromeClient(
                this@GalvaNiaRabbitActivity
            )

        }

        binding.toolbar.run {
            setOnBackButtonClickListener(
                RabbitBackHandler(this@GalvaNiaRabbitActivity)
            )
        }

        // Without the extra nothing is loaded, and the loading view is not shown here.
        intent.getStringExtra("url")?.let {
            url = it
            binding.loading.show()
            binding.webView.loadUrl(it)
        }
    }

}
