/*
 * Shows a single owned coupon: a header, an HTML description in a WebView, and either a code
 * widget or a use button. The submit button's label and enabled state follow the used and expiry
 * times. onCreate reads the "item" parcel, wires listeners and repository observers, then renders
 * everything. It hands off to the online detail screen when the coupon already has a code and is
 * an online promotion. updateCodeVisibility switches between the two layouts and is public, so it
 * can run again when the item changes. onResume reports the screen and coupon view to analytics.
 */
package com.velvenex.android.module.main.coupon.mycoupon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.coupon.CouponDetailClickListener
import app.coupon.ExternalUrlClient
import app.coupon.MyCouponDetailBackAction
import app.coupon.CouponLongClickListener
import app.viewmodel.CouponViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.MyCouponModel
import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity
import ui.binding.MyCouponDetailBinding
import app.ui.widget.hide
import app.ui.widget.show
import app.glide.parseDate
import java.io.BufferedReader
import java.io.InputStreamReader
import app.util.Clock
import app.coupon.CouponDetailObserver

class MyCouponDetailActivity : BaseActivity() {

    val binding by lazy {
        MyCouponDetailBinding.inflate(layoutInflater, null, false)
    }

    val viewModel by lazy {
        // A factory is needed here because this view model is built from the application.
        ViewModelProvider(this, CouponViewModel.Factory(application))[CouponViewModel::class.java]
    }

    /**
     * Set in onCreate before any listener is attached and before onResume, so every later reader
     * sees a value; reading it before then throws.
     */
    lateinit var item: MyCouponModel

    private fun initObserver() {
        // Both observers are tied to this activity's lifecycle and the repository's LiveData.
        viewModel.repository.useResultData.observe(this, CouponDetailObserver(this, 0))
        viewModel.repository.errorData.observe(this, CouponDetailObserver(this, 1))
    }

    /**
     * Each branch shows exactly one of each pair. A null or empty code shows the detail layout and
     * submit; otherwise the code widget is filled from item and done is shown.
     */
    fun updateCodeVisibility(item: MyCouponModel) {
        if (item.code.isNullOrEmpty()) {
            binding.layoutDetail.show()
            binding.couponCodeWidget.hide()
            binding.submit.show()
            binding.done.hide()
        } else {
            binding.layoutDetail.hide()
            binding.couponCodeWidget.show()
            binding.couponCodeWidget.setCoupon(item)
            binding.submit.hide()
            binding.done.show()
        }
    }

    /**
     * Appends "\n" after every line read, so "a\nb" comes back as "a\nb\n".
     */
    fun readRawFile(fileRes: Int): String {
        val inputStream = resources.openRawResource(fileRes)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) stringBuilder.append(line).append("\n")
        return stringBuilder.toString()
    }

    @JvmField
    var startMyCoupon = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMyCoupon = intent.getBooleanExtra("start_my_coupon", true)
        clearLightStatusBar()
        setContentView(binding.root)

        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // JavaScript and DOM storage are enabled for the description HTML, while the three file
        // settings below turn file access off.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.allowFileAccess = false
        binding.webView.setOnLongClickListener(CouponLongClickListener.detailLongClick)
        binding.webView.webViewClient = ExternalUrlClient()

        // A missing extra yields an empty MyCouponModel, so later null checks run on its fields
        // instead of failing here.
        item = intent.getParcelableExtra("item") ?: MyCouponModel()

        binding.toolbar.setOnBackButtonClickListener(MyCouponDetailBackAction(this))
        binding.submit.setOnClickListener(CouponDetailClickListener(this, 0))
        binding.layoutBottom.setOnClickListener(CouponDetailClickListener(this, 1))
        binding.done.setOnClickListener(CouponDetailClickListener(this, 2))

        initObserver()

        val coupon = item.coupon ?: CouponModel()

        binding.layoutHead.setHead(coupon)
        val description = coupon.description ?: ""

        val script = readRawFile(R.raw.header)
        val css = readRawFile(R.raw.velvenex_style_sheet_detail_screen_style)
        // Joins header, description and stylesheet with single spaces, in that order; with a null
        // base URL the page loads as about:blank.
        binding.webView.loadDataWithBaseURL(null, script + " " + description + " " + css, "text/html", "UTF-8", null)

        // Stays disabled unless the coupon is unused and not yet expired. If used_at is empty and
        // usableExpiredAt is null, the label is left as the layout set it.
        binding.submit.isEnabled = false
        if (item.used_at.isNullOrEmpty().not()) {
            binding.submit.text = getText(R.string.coupon_use_success)
        } else if (item.coupon?.usableExpiredAt != null) {
            // The expiry is parsed with "yyyy-MM-dd HH:mm:ss" and compared in milliseconds to
            // Clock.now(); an expiry equal to now still counts as usable.
            if (item.coupon?.usableExpiredAt!!.parseDate("yyyy-MM-dd HH:mm:ss").time < Clock.now()) {
                binding.submit.text = getString(R.string.coupon_expired)
            } else {
                binding.submit.isEnabled = true
                binding.submit.text = getString(R.string.coupon_detail_use_coupon)
            }
        }
        updateCodeVisibility(item)

        // Runs after this screen has rendered, then finishes it so that back does not return here;
        // the item is forwarded with "aut_save_img" set to false.
        if (item.code.isNullOrEmpty().not() && item.coupon!!.isOnlinePromotion()) {
            Intent(this, MyCouponDetailOnlineActivity::class.java).apply {
                putExtra("item", item)
                putExtra("aut_save_img", false)
                startActivity(this)
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // A null coupon or id skips both events; the Long id is turned back into an Int for the
        // screen path.
        item.coupon?.id?.toLong()?.let { couponId ->
            AnalyticsTracker.trackScreenView("/coupon/${couponId.toInt()}")
            AnalyticsTracker.trackCouponView(
                AppContext.context.getString(R.string.adjust_event_coupon_view),
                couponId.toString()
            )
        }
    }

    companion object Launcher {

        @JvmField
        val launcher: Launcher = this

        /**
         * Starts the activity at once, while start() returns an unstarted Intent carrying the same
         * three extras.
         */
        fun launch(context: Context, item: MyCouponModel?, scrollToBottom: Boolean = false, startMyCoupon: Boolean = true) {
            Intent(context, MyCouponDetailActivity::class.java).apply {
                putExtra("item", item)
                putExtra("scroll_to_bottom", scrollToBottom)
                putExtra("start_my_coupon", startMyCoupon)
                context.startActivity(this)
            }
        }

        fun start(context: Context, item: MyCouponModel?, scrollToBottom: Boolean = false, startMyCoupon: Boolean = true): Intent {
            return Intent(context, MyCouponDetailActivity::class.java).apply {
                putExtra("item", item)
                putExtra("scroll_to_bottom", scrollToBottom)
                putExtra("start_my_coupon", startMyCoupon)
            }
        }

    }

}
