/*
 * Shows a coupon by its id. onCreate reads the id, prepares the description WebView, wires the
 * toolbar, the branch link and three repository streams to listener classes, subscribes to the
 * purchase store and starts the first load. Each load shows the loading view and asks
 * CouponViewModel for the detail. CouponObserver index 0 receives the coupon, 1 the claim result
 * and 2 errors. updateActionButton and updatePrice are public and take the coupon, so outside
 * listeners can redraw the screen. The store subscription made in onCreate is removed in
 * onDestroy.
 */
package com.velvenex.android.module.main.coupon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ads.ActionClickListener
import app.base.BaseActivity
import app.coupon.fetchCouponDetail
import app.coupon.ui.BackPressedLambda
import app.coupon.ui.BuySuccessCheckLambda
import app.coupon.ui.CouponClickListener
import app.coupon.ui.CouponObserver
import app.coupon.ui.CouponWebViewClient
import app.dialog.InfoDialogFragment
import app.glide.parseDate
import app.ui.widget.hide
import app.ui.widget.show
import app.util.Clock
import app.viewmodel.CouponViewModel
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.ui.binding.ActivityCouponDetailBinding
import descriptors.SerializerRegistry
import utils.ShareUtils
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * One coupon: its head, description and branches, with a quantity picker and a button that claims
 * free coupons or starts the purchase of paid ones.
 */
class CouponDetailActivity : BaseActivity() {

    val binding: ActivityCouponDetailBinding by lazy {
        ActivityCouponDetailBinding.inflate(layoutInflater)
    }

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the explicit
     * getViewModel() below.
     */
    @get:JvmName("lazyViewModel")

    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(this, CouponViewModel.Factory(application))[CouponViewModel::class.java]
    }

    /**
     * From the "id" extra; 0 when it is missing.
     */
    @JvmField
    var couponId: Long = 0L

    /**
     * Removes the purchase-store listener when the screen is destroyed.
     */
    private var buyResultSubscription: (() -> Unit)? = null

    /**
     * The first call creates the view model through the lazy block.
     */
    fun getViewModel(): CouponViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        couponId = intent.getLongExtra("id", 0L)

        // A transparent background lets the layout behind the description page show through.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // JavaScript and DOM storage are on for the page, while file access of every kind is
        // turned off.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.allowFileAccess = false
        binding.webView.webViewClient = CouponWebViewClient()

        binding.toolbar.setOnBackButtonClickListener(BackPressedLambda(this))
        // Index 0 marks the branch link for the shared click listener class.
        binding.branch.setOnClickListener(CouponClickListener(this, 0))

        viewModel.repository.couponDetailData.observe(this, CouponObserver(this, 0))
        viewModel.repository.claimResultData.observe(this, CouponObserver(this, 1))
        viewModel.repository.errorData.observe(this, CouponObserver(this, 2))

        // A purchase finished on the payment web page is reported through the purchase store.
        buyResultSubscription = SerializerRegistry.storeFive.subscribe(BuySuccessCheckLambda(this))

        // The first load starts only after every observer is attached.
        fetchCoupon()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 110 is the purchase screen; its order is reserved, so the coupon is loaded again.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            fetchCoupon()
        }
    }

    override fun onDestroy() {
        // The store listener is removed before super.onDestroy, so the store cannot call back into
        // a destroyed screen; it is null only if onCreate did not reach the subscription.
        buyResultSubscription?.invoke()
        super.onDestroy()
    }

    fun fetchCoupon() {
        showLoading()
        // couponId is sent as read from the intent, including 0 when the extra was missing. The
        // loading view stays up until hideLoading is called.
        viewModel.fetchCouponDetail(couponId)
    }

    override fun showLoading() {
        binding.loading.show()
    }

    override fun hideLoading() {
        binding.loading.hide()
    }

    /**
     * Reads a raw resource line by line and joins the lines with "\n", so "a\r\nb" becomes
     * "a\nb\n": line endings are unified and a final newline is always added. An empty file gives
     * an empty string.
     */
    fun readRawResource(fileRes: Int): String {
        val reader = BufferedReader(InputStreamReader(resources.openRawResource(fileRes)))
        val stringBuilder = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) stringBuilder.append(line).append("\n")
        return stringBuilder.toString()
    }

    /**
     * Same order of checks as the coupon card: expired, then sold out, then the user's quota.
     * Free coupons (saleType 0) are claimed here; paid ones go to the payment screen.
     */
    fun updateActionButton(coupon: CouponModel) {
        // Every redraw starts from a disabled button with no listener, so branches that do not
        // enable it leave it inert and no listener from an earlier coupon survives.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener(null)
        // A null expiry skips this check; otherwise the date is parsed as "yyyy-MM-dd HH:mm:ss"
        // and its milliseconds are compared with Clock.now().
        if (coupon.usableExpiredAt != null &&
            coupon.usableExpiredAt!!.parseDate("yyyy-MM-dd HH:mm:ss").time < Clock.now()
        ) {
            binding.actionButton.text = getString(R.string.coupon_expired)
        } else if (coupon.soldout == true) {
            binding.actionButton.text = getString(R.string.coupon_empty)
        } else if ((coupon.countUserGet ?: 0) < (coupon.userQuota ?: 0)) {
            binding.actionButton.isEnabled = true
            // A null saleType is treated as 0, the free case.
            if ((coupon.saleType ?: 0) == 0) {
                binding.actionButton.text = getString(R.string.coupon_give)
                binding.actionButton.setOnClickListener(CouponClickListener(this, 1))
            } else {
                binding.actionButton.text = getString(R.string.coupon_buy)
                // Paid coupons hand the whole coupon model to ActionClickListener.
                binding.actionButton.setOnClickListener(ActionClickListener(this, coupon))
            }
        } else {
            // The quota is used up: the button stays disabled and its text tells the user they
            // already hold the coupon.
            if ((coupon.saleType ?: 0) == 0) {
                binding.actionButton.text = getString(R.string.coupon_give_success)
            } else {
                binding.actionButton.text = getString(R.string.coupon_buy_success)
            }
        }
    }

    /**
     * Shows the total for the chosen quantity, e.g. 3 x 49.5 = 148.5; a free coupon shows the free
     * label.
     */
    fun updatePrice(coupon: CouponModel) {
        // The picker value is read at call time, so the total is only as current as the last call.
        val price = coupon.price
        binding.price.text = when (price) {
            null -> ""
            // Only an exact 0.0 shows the free label; any other price is multiplied by the
            // quantity, formatted with ShareUtils.formatNumber and placed into the baht string.
            0.0 -> getString(R.string.coupon_price_type_free)
            else -> getString(R.string.baht)
                .format(ShareUtils.formatNumber((binding.quantityPicker.value * price).toString()))
        }
    }

    fun showClaimSuccessDialog() {
        // The dialog gets no description and no center button text.
        InfoDialogFragment.create(
            getString(R.string.untitled_correct_fill),
            getString(R.string.coupon_claim_success),
            "",
            R.color.success_main,
            "",
            2000
        ).show(supportFragmentManager, "claim_success")
    }

    fun showClaimErrorDialog(message: String) {
        // The message becomes the dialog title and the description is left empty.
        showErrorDialog(message, "")
    }

    companion object {

        /**
         * Starts the screen from any Context; the id extra becomes couponId in onCreate.
         */
        fun start(context: Context, id: Long, scrollToBottom: Boolean) {
            Intent(context, CouponDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("scroll_to_bottom", scrollToBottom)
                context.startActivity(this)
            }
        }
    }
}
