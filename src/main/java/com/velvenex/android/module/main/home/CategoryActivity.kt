/*
 * Lists the promotions of one category passed as a parcelable "item" extra, with pull-to-refresh
 * and scroll-driven paging. reload resets the paging state, shows both loading indicators and
 * requests the first page from HomeViewModel. Results and errors come back through
 * CategoryEventHandler, which also handles refresh, and onRefreshFinished and the bottom-loading
 * helpers undo the indicators. A subscription to SerializerRegistry.storeThree is held in
 * stopCallback from onCreate until onDestroy.
 */
package com.velvenex.android.module.main.home

import android.os.Bundle
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.glide.DimenUtils
import app.home.BackPressAction
import app.home.CategoryActivityUiTask
import app.home.CategoryEventHandler
import app.home.CategoryFavoriteAction
import app.home.CategoryItemClickHandler
import app.home.CategoryItemLikeHandler
import app.home.CategoryScrollListener
import app.home.CategoryShareAction
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.HomeViewModel
import app.viewmodel.PromotionViewModel
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.home.CategoryModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.utility.customview.loading.CustomLoading
import com.velvenex.android.utility.customview.toolbar.CustomToolBar
import descriptors.SerializerRegistry
import promotion.ui.PromotionAdapter
import ui.binding.CategoryBinding

class CategoryActivity : BaseActivity() {
    /**
     * Six views are checked in order: empty, loading, loading_bottom, recycle_view,
     * swipe_refresh_layout, toolbar. missingId is moved forward before each lookup, so the thrown
     * exception names the first one missing.
     */
    val binding: CategoryBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_category, null, false)
        var missingId = R.id.empty
        val empty = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.empty)
        if (empty != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<CustomLoading>(view, R.id.loading)
            if (loading != null) {
                missingId = R.id.loading_bottom
                val loadingBottom = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_bottom)
                if (loadingBottom != null) {
                    missingId = R.id.recycle_view
                    val recycleView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view)
                    if (recycleView != null) {
                        missingId = R.id.swipe_refresh_layout
                        val swipeRefreshLayout =
                            ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                        if (swipeRefreshLayout != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<CustomToolBar>(view, R.id.toolbar)
                            if (toolbar != null) {
                                return@lazy CategoryBinding(
                                    view as ConstraintLayout, empty, loading, loadingBottom, recycleView,
                                    swipeRefreshLayout, toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This is set in onCreate before any use; onResume reads it, which relies on onCreate having
     * run first.
     */
    lateinit var item: CategoryModel

    val categoryViewModel: HomeViewModel by lazy {
        ViewModelProvider(
            this,
            HomeViewModel.HomeViewModelFactory(application)
        ).get(HomeViewModel::class.java)
    }

    /**
     * Paging cursor that reload replaces with a fresh NextPageModel before requesting the first
     * page.
     */
    var nextPage = NextPageModel()

    /**
     * The explicit key "CategoryActivity" gives this screen its own PromotionViewModel instance in
     * the store, separate from one fetched under the default key.
     */
    val promotionViewModel: PromotionViewModel by lazy {
        ViewModelProvider(
            this,
            PromotionViewModel.Factory(application)
        ).get("CategoryActivity", PromotionViewModel::class.java)
    }

    var adapter: PromotionAdapter? = null
    var promotions: PromotionListModel? = null
    /**
     * Holds the unsubscribe function returned by storeThree.subscribe; onDestroy calls it.
     */
    var stopCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        // A missing extra falls back to an empty CategoryModel instead of failing. Its key then
        // becomes "" in reload and in analytics.
        item = intent.getParcelableExtra<CategoryModel>("item") ?: CategoryModel()
        binding.toolbar.setToolbarTitle(item.text)
        if (adapter == null) {
            adapter = PromotionAdapter(mutableListOf())
            adapter?.apply {
                setOnItemClick(CategoryItemClickHandler(this@CategoryActivity))
                setOnLikeClick(CategoryItemLikeHandler(this@CategoryActivity))
                setOnBookmarkClick(CategoryFavoriteAction(this@CategoryActivity))
                setOnShareClick(CategoryShareAction(this@CategoryActivity))
            }
        }

        binding.recycleView.adapter = adapter
        // Turning off change animations stops rows from cross-fading when they are updated. The
        // cast is skipped if the animator is not a SimpleItemAnimator, but a null animator throws
        // here.
        binding.recycleView.itemAnimator!!.let { it as? SimpleItemAnimator }?.apply {
            supportsChangeAnimations = false
        }

        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this))
        // Refresh and the two observers share CategoryEventHandler; the number selects the case: 0
        // refresh, 1 category data, 2 errors.
        binding.swipeRefreshLayout.setOnRefreshListener(CategoryEventHandler(this, 0))
        binding.recycleView.addOnScrollListener(CategoryScrollListener(this))

        // Subscribing in onCreate pairs with the invoke in onDestroy, so the task does not outlive
        // the activity.
        stopCallback = SerializerRegistry.storeThree
            .subscribe(CategoryActivityUiTask(this))

        categoryViewModel.repository.category.observe(
            this,
            CategoryEventHandler(this, 1)
        )

        categoryViewModel.repository.error.observe(
            this,
            CategoryEventHandler(this, 2)
        )
        // The first page is requested right away, with both loading indicators shown.
        reload()
    }

    override fun onDestroy() {
        try {
            stopCallback?.invoke()
        } catch (e: Exception) {
            // a failing callback must not keep the activity from being destroyed
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A null key is sent as an empty string, giving "/category/".
        AnalyticsTracker.trackScreenView("/category/${item.key.orEmpty()}")
    }

    /**
     * Clears all three loading indicators at once: the full-screen loading view, the refresh
     * spinner and the bottom bar with its padding.
     */
    fun onRefreshFinished() {
        binding.loading.hide()
        binding.swipeRefreshLayout.isRefreshing = false
        hideBottomLoading()
    }

    fun hideBottomLoading() {
        binding.loadingBottom.hide()
        val layout = binding.recycleView
        // The bottom padding goes back to 0 so the 40dp space added by showBottomLoading is
        // removed.
        val p = 0
        layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, p)
    }

    /**
     * Restarts paging from the beginning. pageIndex is set to 0 for this request and then raised
     * to 1, so the next page fetched elsewhere starts from index 1.
     */
    fun reload() {
        showBottomLoading()
        binding.loading.show()
        // Any open keyboard is closed before the list is reloaded.
        hideKeyboard(this)
        nextPage = NextPageModel()
        categoryViewModel.pageIndex = 0
        categoryViewModel.getCategory(nextPage, item.key.orEmpty())
        categoryViewModel.pageIndex++
    }

    fun showBottomLoading() {
        binding.loadingBottom.show()
        val layout = binding.recycleView
        // 40dp of bottom padding is added while loadingBottom is visible and reset to 0 by
        // hideBottomLoading; the left, top and right padding stay as they are.
        val p = DimenUtils.dpToPx(40)
        layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, p)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
