/*
 * Builds a tabbed history screen from a ViewPager2 filled by HistoryPagerAdapter. Tab titles come
 * from a string array, and TabLayoutMediator links the tabs to the pager. Five page states in
 * HistoryViewModel are observed, each by a HistoryCallback given its page index. The page shown
 * first comes from the launching intent.
 */
package com.velvenex.android.module.main.account.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenex.android.R
import app.main.listeners.HistoryPagerAdapter
import app.base.BaseActivity
import ui.binding.TabPagerBinding
import app.ui.widget.disableOverScroll
import history.HistoryBackAction
import history.HistoryCallback
import app.history.HistoryViewModel
import app.dispatch.LiveDataObserver

class HistoryActivity : BaseActivity() {
    
    /**
     * Inflation is lazy, so it happens on first access in onCreate, after the activity has a
     * layoutInflater.
     */
    private val bindingDelegate = lazy {
        TabPagerBinding.inflate(layoutInflater)
    }
    
    private val viewModelDelegate = lazy {
        ViewModelProvider(this)[HistoryViewModel::class.java]
    }
    
    private val binding: TabPagerBinding get() = bindingDelegate.value
    private val viewModel: HistoryViewModel get() = viewModelDelegate.value
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        val tabs = resources.getStringArray(R.array.my_event_menu_text)
        binding.pager.apply {
            adapter = HistoryPagerAdapter(supportFragmentManager, lifecycle, 1)
            // Keeps up to five pages on each side of the current one alive instead of letting them
            // be recreated when swiped away.
            offscreenPageLimit = 5
            disableOverScroll()
        }
        
        // attach must run after the pager has its adapter, because the mediator builds one tab per
        // adapter item and fails without an adapter.
        TabLayoutMediator(binding.tabs, binding.pager, LiveDataObserver(tabs)).attach()
        binding.toolbar.setOnBackButtonClickListener(HistoryBackAction(this))
        // view model
        viewModel.apply {
            // The second argument is the index, 0 to 4, of the page state being observed.
            pageState0.observe(this@HistoryActivity, HistoryCallback(this@HistoryActivity, DEFAULT_PAGE_ID))
            pageState1.observe(this@HistoryActivity, HistoryCallback(this@HistoryActivity, DEFAULT_PAGE_ID + 1))
            pageState2.observe(this@HistoryActivity, HistoryCallback(this@HistoryActivity, DEFAULT_PAGE_ID + 2))
            pageState3.observe(this@HistoryActivity, HistoryCallback(this@HistoryActivity, DEFAULT_PAGE_ID + 3))
            pageState4.observe(this@HistoryActivity, HistoryCallback(this@HistoryActivity, DEFAULT_PAGE_ID + 4))
        }
        // init
        selectPage(intent.getIntExtra(EXTRA_PAGE_ID, DEFAULT_PAGE_ID))
    }
    
    fun selectPage(position: Int) {
        binding.pager.setCurrentItem(position, true)
    }
    
    companion object {
        const val EXTRA_PAGE_ID = "page_id"
        
        @JvmStatic
        private val DEFAULT_PAGE_ID = 0
    }
}
