/*
 * Opens a flash-sale screen at a requested page, taking 1 when none is given. onCreate sets the
 * layout, reads the page and wires the back button. It then subscribes one observer class to the
 * tab-menu, error and list-event streams before starting the tab-menu fetch. Each resume logs a
 * screen view.
 */
package com.velvenex.android.module.ads.flashSale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.flashsale.FlashSaleBackAction
import app.flashsale.FlashSaleResultObserver
import app.flashsale.FlashSaleViewModel
import app.ui.widget.ViewUtils
import app.viewmodel.AdsViewModel
import app.viewmodel.FlashSaleTabMenuFetch
import kotlinx.coroutines.launch
import binding.ActivityFlashSaleBinding

class FlashSaleActivity : BaseActivity(){

    val binding: ActivityFlashSaleBinding by lazy { ActivityFlashSaleBinding.inflate(layoutInflater)}
    /**
     * Built through a factory given the application; lazy, so it is created on first access in
     * onCreate, once the activity is attached.
     */
    val viewModel7: AdsViewModel by lazy {
        val viewModelFactory = AdsViewModel.Factory(application)
        ViewModelProvider(this, viewModelFactory)[AdsViewModel::class.java]
    }
    private val listViewModel: FlashSaleViewModel by lazy {  ViewModelProvider(this).get(FlashSaleViewModel::class.java) }


    @JvmField var page : Int = 1


    companion object{
        fun start(context: Context, page: Int = 1){
            val intent = Intent(context, FlashSaleActivity::class.java).apply {
                // This key must match the one read back in onCreate.
                putExtra("key_page", page)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to 1 when the extra is missing, matching the default in start.
        page = intent.getIntExtra("key_page", 1)
        clearLightStatusBar()
        binding.searchBar.setFocus(false)
        binding.toolbar.setOnBackButtonClickListener(FlashSaleBackAction(this))
        // The second argument tells the shared observer which stream delivered the result: 0 for
        // the tab menus, 1 for errors, 2 for list events.
        viewModel7.repository.flashSaleTabMenu.observe(this, FlashSaleResultObserver(this, 0))
        viewModel7.repository.errorData.observe(this, FlashSaleResultObserver(this, 1))
        listViewModel.events.observe(this, FlashSaleResultObserver(this, 2))
        loadTabMenus()
    }
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView("/promotion_online/flashsale")
    }

    fun loadTabMenus(){
        ViewUtils.hide(binding.loading)
        // The coroutine runs in the view model's scope, not a scope owned by this activity.
        viewModel7.scope.launch { FlashSaleTabMenuFetch(viewModel7) }
    }

    /**
     * Deliberately saves no instance state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

}
