/*
 * Shows a signed-in user the credit profile of one shopper: it reads the shopper id from the
 * launching intent, builds a tabbed pager for that id and asks the view model for that shopper's
 * credit data. Results and errors come back through repository LiveData that is handled by
 * ShopperObserver instances, each given its role by an index. The same class also sets up the
 * tabs.
 */
package com.velvenex.android.module.shopper

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenex.android.R
import com.velvenex.android.module.auth.login.LoginActivity
import app.analytics.AnalyticsTracker
import appstate.AppContext
import app.base.BaseActivity
import app.base.ClickDispatcher
import ui.binding.ActivityShopperBinding
import app.ui.widget.disableOverScroll
import app.ui.widget.show
import app.glide.DimenUtils
import app.shopper.ShopperBackHandler
import app.shopper.ShopperObserver
import app.shopper.ShopperPagerAdapter
import app.prefs.SecurePrefs
import app.viewmodel.ShopperViewModel

class ShopperActivity : BaseActivity() {
    /**
     * Created on first access. onCreate only touches it after the login check, so a redirected
     * launch never inflates the layout.
     */
    val binding by lazy {
        ActivityShopperBinding.inflate(layoutInflater)
    }
    /**
     * Created lazily with the app-wide application object and kept by this activity as its
     * ViewModelStoreOwner.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ShopperViewModel.ShopperViewModelFactory(AppContext.application)
        ).get(
            ShopperViewModel::class.java
        )
    }
    /**
     * Stays 0 when the intent has no shopper_id extra. That 0 then goes to the pager, the credit
     * request and the analytics path.
     */
    var shopperId: Long = DEFAULT_VALUE.toLong()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Signed-out and anonymous users are sent to the login screen
        val token = SecurePrefs.getString("token")
        // This screen then finishes, so nothing below runs or sends a request without a session.
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
            return
        }
        // Set status bar
        clearLightStatusBar()
        setContentView(binding.root)
        shopperId = intent.getLongExtra("shopper_id", DEFAULT_VALUE.toLong())
        binding.viewpager.adapter = ShopperPagerAdapter(supportFragmentManager, lifecycle, shopperId)
        // Keeps two pages on each side of the current one alive, so swiping between tabs does not
        // rebuild them.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.disableOverScroll()
        // attach() links the tabs to the pager's pages and needs the adapter set above first.
        TabLayoutMediator(binding.tabLayout, binding.viewpager, ShopperObserver(this, 2)).attach()
        binding.star.text.text = getString(R.string.untitled_star_fill)
        binding.star.subText.text = getString(R.string.credit_dialog_credit_star_des)
        binding.order.text.text = getString(R.string.untitled_shopping_fill)
        binding.order.subText.text = getString(R.string.credit_dialog_credit_order_des)
        binding.chat.text.text = getString(R.string.untitled_chat_fill)
        binding.chat.subText.text = getString(R.string.credit_dialog_credit_chat_des)
        binding.toolbar.setOnBackButtonClickListener(ShopperBackHandler(this))
        binding.creditVelvenex.setOnClickListener(ClickDispatcher(this))
        // Both observers are tied to this activity's lifecycle and registered before the request
        // below, so its result or error reaches them.
        viewModel.repository.creditShopperLiveData.observe(this, ShopperObserver(this, 0))
        viewModel.repository.errorLiveData.observe(this, ShopperObserver(this, 1))
        binding.loading.show()
        // The id is sent as a decimal string: 42L becomes "42", and a missing extra sends "0".
        viewModel.getCreditShopper(shopperId.toString())
    }

    /**
     * While the image loads, a red spinner shows in the view, and a fixed error drawable appears
     * if the load fails.
     */
    fun loadImage(image: String?, view: ImageView) {
        val circularProgressDrawable = CircularProgressDrawable(AppContext.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(
            ContextCompat.getColor(
                AppContext.context,
                R.color.velvenex_red_main
            )
        )
        circularProgressDrawable.start()
        DimenUtils.glideWith(binding.root.context).asDrawable().load(image).centerCrop()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.img_load_error)
            .into(view)
        view.show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs another view.
        AnalyticsTracker.trackScreenView("/shopper/${shopperId.toInt()}")
        AnalyticsTracker.trackCouponView(
            AppContext.context.getString(
                R.string.adjust_event_shopper_view_profile
            ), shopperId.toString()
        )
    }
}
