/*
 * Displays the privacy policy or terms page in a WebView. The screen is opened through start,
 * which stores a page id under the page_id extra key. onCreate configures the WebView and
 * registers two numbered observers on the repository's page and error LiveData. It then shows the
 * loading view and launches the load that matches the extra. Back presses step through WebView
 * history first, and raw resources can be read into text.
 */
package com.velvenex.android.module.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.base.ClickDispatcher
import ui.binding.WebViewBinding
import app.ui.widget.ViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.promotion.PromotionLongClickListener
import app.viewmodel.WebViewModel
import app.webview.ExternalLinkWebViewClient
import app.webview.WebViewObserver
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.launch

class WebViewActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Holds page_id, the same extra key that PrivacyPolicyFirstOnlyActivity reads, so both
         * screens accept the same page ids.
         */
        private const val EXTRA_KEY_NEEDS_AUTHORIZATION = "page_id"

        /**
         * A null pageId is still put into the intent; onCreate then matches no branch and starts
         * no load.
         */
        fun start(
            context: Context,
            pageId: String?,
        ) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_KEY_NEEDS_AUTHORIZATION, pageId)
            }
            context.startActivity(intent)
        }
    }

    val binding by lazy { WebViewBinding.inflate(layoutInflater) }

    val viewModel: WebViewModel by viewModel()

    /**
     * Same line-by-line reading as in PrivacyPolicyFirstOnlyActivity: every line, including the
     * last, gets a trailing newline, so two lines a and b read as a\nb\n.
     */
    fun readRawResource(fileRes: Int): String {
        val inputStream = resources.openRawResource(fileRes)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var i: String? = ""

        i = bufferedReader.readLine()
        while (i != null) {
            stringBuilder.append(i)
            stringBuilder.append("\n")
            i = bufferedReader.readLine()
        }

        return stringBuilder.toString()
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        setContentView(binding.root)

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        // Together with the two settings above, pages can be loaded from file URLs while their
        // scripts are kept from reading other files or other origins.
        binding.webView.settings.allowFileAccess = true
        binding.webView.setOnLongClickListener(PromotionLongClickListener.webViewInstance)
        binding.webView.webViewClient = ExternalLinkWebViewClient()

        binding.backBtn.setOnClickListener(ClickDispatcher(this))
        // the number selects which page result the shared observer handles
        viewModel.repository.getWebModelData().observe(
            this, WebViewObserver(this, 0)
        )
        // Observer numbers 0 and 1 keep page content and errors apart in the shared observer.
        viewModel.repository.getErrorData().observe(
            this, WebViewObserver(this, 1)
        )
        ViewUtils.show(binding.loadingView)

        // Loads run in lifecycleScope, so a load still running is cancelled when the activity is
        // destroyed.
        with(intent.getStringExtra(EXTRA_KEY_NEEDS_AUTHORIZATION)) {
            when (this) {
                "page_privacy_policy" -> lifecycleScope.launch { viewModel.repository.getPrivacyPolicy() }
                "page_term_conditions" -> lifecycleScope.launch { viewModel.repository.getTermConditions() }
            }
        }
    }
}
