/*
 * Shows one group of ads in a two-column grid, with the group chosen by the "action-ads" intent
 * extra. The extra's text decides which fetch loadAds starts, becomes the toolbar title and picks
 * the analytics screen path in onResume. Results come back through the trend, special-price and
 * best-seller LiveData, each watched by an AdsListObserver with its own index, and pull-to-refresh
 * uses index 3 of the same class. A subscription to SerializerRegistry.storeEight is kept in job
 * and undone in onDestroy.
 */
package com.velvenex.android.module.ads

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ads.AdsListAdapter
import app.base.BaseActivity
import com.velvenex.android.R
import com.velvenex.android.databinding.ActivityAdsListByGroupBinding
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.base.NextPageModel
import app.ads.AdsListBackAction
import app.ads.AdsListByGroupDetailAction
import app.ads.AdsListByGroupFavoriteAction
import app.ads.AdsListByGroupShareAction
import app.ads.AdsListFavoriteAction
import app.ads.AdsListObserver
import app.ads.AdsListRefreshAction
import app.ads.AdsListScrollListener
import app.ads.HeaderSpanSizeLookup
import app.ads.ObjectType as ViewTypeItem
import descriptors.SerializerRegistry
import app.analytics.AnalyticsTracker
import app.glide.DimenUtils
import app.viewmodel.AdsBestSellerFetch
import app.viewmodel.AdsSpecialPriceFetch
import app.viewmodel.AdsTrendFetch
import app.viewmodel.AdsViewModel
import kotlinx.coroutines.launch
import app.ui.widget.hide
import app.ui.widget.show

class AdsListByGroupActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Lazy, so the binding is first inflated by setContentView and then reused for every view
     * access.
     */
    val binding by lazy { ActivityAdsListByGroupBinding.inflate(layoutInflater) }
    /**
     * ViewModelProvider returns the same AdsViewModel for this activity across configuration
     * changes, so the repository LiveData outlive a rotation.
     */
    val viewModel: AdsViewModel by lazy {
        ViewModelProvider(this, AdsViewModel.Factory(application)).get(AdsViewModel::class.java)
    }
    @JvmField var adapter: AdsListAdapter? = null
    /**
     * Paging state handed to each fetch; it starts as a new NextPageModel.
     */
    @JvmField var nextPage: NextPageModel = NextPageModel()
    @JvmField var adsListModel: AdsListModel = AdsListModel()
    /**
     * Group title from the intent, compared against string resources in loadAds and against
     * literal titles in onResume.
     */
    @JvmField var page: String = ""
    /**
     * Unsubscribe callback from storeEight.subscribe; it stays null until onCreate subscribes.
     */
    var job: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        clearLightStatusBar()

        // toString on a missing extra gives the text "null", so page is never null and such a page
        // falls to the best-seller fetch and the default screen path.
        page = intent.getStringExtra("action-ads").toString()
        // The fetch starts before the observers below are attached; LiveData hands its latest
        // value to a new observer, so an early result still arrives.
        loadAds(page, nextPage)

        val defaultList = ArrayList<Any>()
        val items = ArrayList<ViewTypeItem>()
        items.add(ViewTypeItem(10, false))
        // defaultList is empty, so the range 1 until 0 is empty and items holds only the single
        // type-10 entry.
        for (i in 1 until defaultList.size) {
            items.add(ViewTypeItem(200, defaultList[i - 1]))
        }

        // Listeners are wired only when the adapter is created here, each action receiving this
        // activity.
        if (this.adapter == null) {
            this.adapter = AdsListAdapter(items, page)
            adapter!!.onToggleListener = AdsListFavoriteAction(this)
            adapter!!.shareClickListener = AdsListByGroupShareAction(this)
            adapter!!.onItemClickListener = AdsListByGroupDetailAction(this)
            adapter!!.onExpandListener = AdsListByGroupFavoriteAction(this)
        }

        val layoutManager = GridLayoutManager(this, 2)
        // The grid has two spans per row, and HeaderSpanSizeLookup sets how many of them each item
        // takes.
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup()
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.toolbar.setOnBackButtonClickListener(AdsListBackAction(this))
        // Index 3 lets the same observer class handle the pull-to-refresh gesture.
        binding.refresh.setOnRefreshListener(AdsListObserver(this, 3))
        binding.recyclerView.addOnScrollListener(AdsListScrollListener(this))
        // The returned callback removes the subscription again
        job = SerializerRegistry.storeEight.subscribe(AdsListRefreshAction(this))

        viewModel.repository.trendList.observe(this, AdsListObserver(this, 0))
        viewModel.repository.specialPriceList.observe(this, AdsListObserver(this, 1))
        viewModel.repository.bestSellerList.observe(this, AdsListObserver(this, 2))
        binding.toolbar.setToolbarTitle(page)
    }

    override fun onDestroy() {
        try {
            // Calling the stored callback removes the storeEight subscription; any exception from
            // it is swallowed so super.onDestroy still runs.
            job?.invoke()
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Picks the fetch by comparing page with the localized titles: the special-price title starts
     * AdsSpecialPriceFetch, and any other text, including "null", starts AdsBestSellerFetch.
     */
    fun loadAds(page: String?, nextPage: NextPageModel) {
        when (page) {
            resources.getString(R.string.ads_trending_title) -> viewModel.scope.launch { AdsTrendFetch(nextPage, viewModel) }
            resources.getString(R.string.ads_special_price_title) -> viewModel.scope.launch { AdsSpecialPriceFetch(nextPage, viewModel) }
            else -> viewModel.scope.launch { AdsBestSellerFetch(nextPage, viewModel) }
        }
    }

    fun showLoadingBottom() {
        binding.loadingBottom.show()
        // 40 dp of bottom padding leaves room for the bottom loading view under the last row.
        val pixelConverter = DimenUtils.dpToPx(40)
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, pixelConverter)
    }

    /**
     * Hides both loaders, resets bottom padding to 0 dp and stops the refresh spinner, undoing
     * showLoadingBottom.
     */
    override fun hideLoading() {
        binding.loading.hide()
        binding.loadingBottom.hide()
        val pixelConverter = DimenUtils.dpToPx(DEFAULT_INT)
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, pixelConverter)
        binding.refresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Maps the three literal titles to screen paths; any other page, including "null", is
        // reported as the trendy path.
        AnalyticsTracker.trackScreenView(when(page) {
            "สินค้าตามเทรนด์" -> {
                "/promotion_online/trendy"
            }
            "สินค้าขายดี" -> {
                "/promotion_online/rank"
            }
            "สินค้าราคาพิเศษ" -> {
                "/promotion_online/special"
            }
            else -> {
                "/promotion_online/trendy"
            }
        })
    }
}
