/*
 * Runs a search screen where a text field drives a results list held by a PromotionAdapter,
 * through its editor action, its clear button and its debounced edits. Search results and errors
 * come from the repository of a HomeViewModel and are handled by AdsListItem observers. Scroll
 * events go to SearchScrollListener. Paging state sits in nextPageModel and promotionListModel,
 * and the bottom loading helpers toggle an indicator under the list. A subscription made in
 * onCreate returns a callback that is kept in onDestroyCallback and run in onDestroy.
 */
package com.velvenex.android.module.main.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.AnalyticsTracker
import app.auth.EditorActionListener
import app.base.BaseActivity
import app.glide.DimenUtils
import home.AdsListItem
import app.home.SearchActivityUiTask
import app.home.SearchClearTextVisibility
import app.home.SearchFavoriteLambda
import app.home.SearchItemClickHandler
import app.home.SearchItemClickLambda
import app.home.SearchScrollListener
import app.home.SearchShareLambda
import app.ui.widget.ViewUtils
import app.viewmodel.HomeViewModel
import app.viewmodel.PromotionViewModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.nearby.PromotionListModel
import databinding.ActivitySearchBinding
import descriptors.SerializerRegistry
import setup.SetupHelper
import promotion.ui.PromotionAdapter

class SearchActivity : BaseActivity() {

    /**
     * Created once in onCreate and reused if already set; its click handlers all receive this
     * activity.
     */
    var searchAdapter: PromotionAdapter? = null
    /**
     * Current result list; null means no page is kept, which is the state resetResults restores.
     */
    var promotionListModel: PromotionListModel? = null
    /**
     * Holds the function returned by the subscription in onCreate; it is run once in onDestroy.
     */
    var onDestroyCallback: (() -> Unit)? = null
    val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    var nextPageModel = NextPageModel()

    val searchViewModel by lazy {
        ViewModelProvider(this, HomeViewModel.HomeViewModelFactory(application)).get(
            HomeViewModel::class.java
        )
    }

    val promotionViewModel by lazy {
        // The explicit key "SearchActivity" gives a PromotionViewModel separate from any stored
        // under the default class key in this activity's store.
        ViewModelProvider(this, PromotionViewModel.Factory(application)).get(
            "SearchActivity",
            PromotionViewModel::class.java
        )
    }

    // Hides the bottom loading indicator
    fun hideBottomLoading() {
        ViewUtils.hide(binding.loadingBottom)
        val recycleView = binding.recycleView
        // Bottom padding drops back to 0 dp so the list no longer leaves room for the hidden
        // indicator.
        recycleView.setPadding(recycleView.paddingLeft, recycleView.paddingTop, recycleView.paddingRight, DimenUtils.dpToPx(0))
    }

    // Shows the bottom loading indicator
    fun showBottomLoading() {
        ViewUtils.show(binding.loadingBottom)
        val recycleView = binding.recycleView
        // Adds 40 dp of bottom padding while the indicator is visible, so the last rows can scroll
        // clear of it.
        recycleView.setPadding(recycleView.paddingLeft, recycleView.paddingTop, recycleView.paddingRight, DimenUtils.dpToPx(40))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)

        if (searchAdapter == null) {
            searchAdapter = PromotionAdapter(ArrayList()).apply {
                setOnItemClick(SearchItemClickHandler(this@SearchActivity))
                setOnLikeClick(SearchItemClickLambda(this@SearchActivity))
                setOnBookmarkClick(SearchFavoriteLambda(this@SearchActivity))
                setOnShareClick(SearchShareLambda(this@SearchActivity))
            }
        }
        binding.recycleView.adapter = searchAdapter
        // The !! throws if the RecyclerView has no item animator; with a SimpleItemAnimator,
        // change animations are turned off so updated items redraw in place instead of
        // cross-fading.
        val animator = binding.recycleView.itemAnimator!!
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }

        binding.search.requestFocus()

        // Asks the window to show the soft keyboard as the screen opens, matching the focus
        // request on the field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.toolbarCancel.setOnClickListener { v: View? ->
            finish()
        }
        binding.search.setOnEditorActionListener(EditorActionListener(this))

        // The subscription's return value is kept so onDestroy can run it.
        onDestroyCallback = SerializerRegistry.storeThree.subscribe.invoke(SearchActivityUiTask(this))

        binding.recycleView.addOnScrollListener(SearchScrollListener(this))
        binding.clearText.setOnClickListener { v: View? ->
            binding.search.setText("")
        }
        // Only debounced edits reach SearchClearTextVisibility, not every keystroke.
        ViewUtils.addDebouncedTextWatcher(binding.search, onTextDebounced = SearchClearTextVisibility(this))
        // The tag picks which branch AdsListItem runs: 0 handles result lists, 1 handles errors.
        searchViewModel.repository.search.observe(this, AdsListItem(this, 0))
        searchViewModel.repository.error.observe(this, AdsListItem(this, 1))

        SetupHelper(this, binding.root)
    }

    /**
     * Empties the shown results before a new search, so its first page replaces them.
     */
    fun resetResults() {
        promotionListModel = null
        searchAdapter?.setItems(ArrayList())
    }

    override fun onDestroy() {
        try {
            // Any exception from the callback is swallowed so super.onDestroy still runs.
            onDestroyCallback?.invoke()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen counts as another view.
        AnalyticsTracker.trackScreenView("/search")
    }

    companion object {
        const val defaultValue = 0
    }
}
