/*
 * Shows a privacy policy or terms page in a WebView, chosen by the page_id extra. onCreate
 * configures the WebView and wires the back and submit buttons to one numbered click listener. It
 * then registers observers for page data and error data, shows the loading view and launches the
 * repository load that matches the extra. Results arrive only through those observers. Back
 * presses walk the WebView history before leaving the activity.
 */
package com.velvenex.android.module.webview

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import article.LongClickConsumer
import app.base.BaseActivity
import ui.binding.PrivacyPolicyFirstOnlyBinding
import app.ui.widget.ViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel.WebViewModel
import app.webview.NavigationBlockingWebViewClient
import app.webview.PrivacyPolicyClickListener
import app.webview.PrivacyPolicyObserver
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.launch

class PrivacyPolicyFirstOnlyActivity : BaseActivity() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    val binding by lazy { PrivacyPolicyFirstOnlyBinding.inflate(layoutInflater) }

    val viewModel: WebViewModel by viewModel()

    /**
     * Reads a raw resource line by line and appends a newline after each line, so line endings
     * come out the same. For example, content a\r\nb returns a\nb\n, and an empty resource returns
     * an empty string.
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
        // Only when the WebView has no history left does the back press reach BaseActivity's
        // handling.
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
        // File URLs may still be loaded, but scripts in file-URL pages cannot read other file URLs
        // or content from other origins.
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.setOnLongClickListener(LongClickConsumer.PRIVACY_POLICY)
        binding.webView.webViewClient = NavigationBlockingWebViewClient()

        // the number selects which action the shared listener runs
        binding.backBtn.setOnClickListener(PrivacyPolicyClickListener(this, 0))
        binding.submit.setOnClickListener(PrivacyPolicyClickListener(this, 1))


        // Page content and errors have their own observer numbers, so they are handled apart.
        viewModel.repository.getWebModelData().observe(
            this, PrivacyPolicyObserver(this, 0)
        )
        viewModel.repository.getErrorData().observe(
            this, PrivacyPolicyObserver(this, 1)
        )
        ViewUtils.show(binding.loading)

        // Any other value, including a missing extra, matches neither branch, so no load is
        // launched here.
        with(intent.getStringExtra("page_id")) {
            when (this) {
                "page_privacy_policy" -> lifecycleScope.launch { viewModel.repository.getPrivacyPolicy() }
                "page_term_conditions" -> lifecycleScope.launch { viewModel.repository.getTermConditions() }
            }
        }
    }
}
