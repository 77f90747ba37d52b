/*
 * Shows the signed-in user's coupons in a two-page tabbed pager, after first checking that a real,
 * non-anonymous login exists. onCreate runs that login gate before any view is built. It then
 * wires the pager adapter, tab mediator, back button and three view-model event observers, and
 * finally picks the starting page from the "page" extra. The companion object builds the intents
 * that carry the "openNotiClearTask" and "page" extras read here.
 */
package com.velvenex.android.module.main.coupon.mycoupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.coupon.MyCouponBackAction
import app.coupon.CouponTabConfigurator
import app.coupon.CouponEventsViewModel
import app.coupon.ReadyUsedPagerAdapter
import app.prefs.SecurePrefs
import app.ui.widget.disableOverScroll
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenex.android.module.auth.login.LoginActivity
import ui.binding.MyCouponBinding

class MyCouponActivity : BaseActivity() {

    /**
     * Inflated lazily with no parent so its root can become the content view; in onCreate it is
     * first touched only after the login check, so a redirected launch never inflates the layout.
     */
    val binding by lazy {
        MyCouponBinding.inflate(layoutInflater, null, false)
    }

    /**
     * ViewModelProvider hands back the same instance across configuration changes for this
     * activity.
     */
    val viewModel by lazy { ViewModelProvider(this)[CouponEventsViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged-out and anonymous users are sent to the login screen
        val token = SecurePrefs.getString("token")
        // This screen then finishes, so the coupon screen is not built behind the login activity.
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            Intent(this, LoginActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK wipes the current task, leaving the login
                // screen as its only activity.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(this)
            }
            finish()
            return
        }

        clearLightStatusBar()

        setContentView(binding.root)
        // The "openNotiClearTask" extra falls back to false when the activity is started without
        // it.
        binding.viewpager.adapter = ReadyUsedPagerAdapter(this.supportFragmentManager, this.lifecycle, intent.getBooleanExtra("openNotiClearTask", false))
        // With only two pages, a limit of 2 keeps both pages created while the user switches tabs.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.disableOverScroll()
        // attach() has to run after the adapter is set, because the mediator reads the adapter to
        // create the tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewpager, CouponTabConfigurator(this, 0)).attach()

        binding.toolbar.apply {
            this.setOnBackButtonClickListener(MyCouponBackAction(this@MyCouponActivity))
        }

        // Each observer is tied to this activity's lifecycle, so events stop arriving once it is
        // destroyed.
        viewModel.loadingEvent.observe(this, CouponTabConfigurator(this, 1))
        viewModel.refreshEvent.observe(this, CouponTabConfigurator(this, 2))
        viewModel.selectEvent.observe(this, CouponTabConfigurator(this, 3))

        // launch() may store an explicit null "page"; getStringExtra then returns null and the
        // ready page is used.
        val page = intent.getStringExtra("page") ?: "page_ready"
        selectPage(page)
    }

    /**
     * Only the exact string "page_ready" selects index 0; null or any other string selects index
     * 1.
     */
    fun selectPage(page: String?) {
        if (page == "page_ready")
            binding.viewpager.setCurrentItem(0, true)
        else
            binding.viewpager.setCurrentItem(1, true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        AnalyticsTracker.trackScreenView("/my-coupons")
    }

    companion object Launcher {

        @JvmField
        val launcher: Launcher = this

        fun launch(context: Context, openNotiClearTask: Boolean = false, page: String? = "page_ready") {
            val intent = Intent(context, MyCouponActivity::class.java).apply {
                putExtra("openNotiClearTask", openNotiClearTask)
                putExtra("page", page)
            }

            context.startActivity(intent)
        }

        /**
         * Puts the same extras as launch plus "is_intent" = true, and returns the Intent unstarted
         * so the caller decides how to start it.
         */
        fun createIntent(context: Context, openNotiClearTask: Boolean = false, page: String? = "page_ready"): Intent {
            return Intent(context, MyCouponActivity::class.java).apply {
                putExtra("openNotiClearTask", openNotiClearTask)
                putExtra("page", page)
                putExtra("is_intent", true)
            }
        }

    }

}
