/*
 * Searches ads by keyword and shows the results in a two-column grid. The screen opens with the
 * keyboard up and an empty list. Pressing search or Enter in the search bar logs a Firebase event,
 * resets paging and asks the view model to search. Results arrive through searchResult to a
 * LiveDataObserver, while scrolling, card actions and storeEight refresh events go to separate
 * action classes holding this activity, and the storeEight subscription is removed in onDestroy.
 */
package com.velvenex.android.module.ads

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import ads.AdsListAdapter
import app.base.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.velvenex.android.R
import com.velvenex.android.databinding.ActivitySearchAdsBinding
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.base.NextPageModel
import app.ads.HeaderSpanSizeLookup2
import app.ads.SearchAdsBackAction
import app.ads.SearchAdsDetailAction
import app.ads.SearchAdsFavoriteAction
import app.ads.SearchAdsLikeAction
import app.ads.SearchAdsScrollListener
import app.ads.SearchAdsShareAction
import app.ads.SearchAdsUiRefreshAction
import app.ads.ObjectType as ViewTypeItem
import app.dispatch.LiveDataObserver
import descriptors.SerializerRegistry
import setup.SetupHelper
import utils.ShareUtils
import app.analytics.AnalyticsTracker
import app.glide.DimenUtils
import app.viewmodel.AdsViewModel
import app.ui.widget.hide
import app.ui.widget.show

class SearchAdsActivity : BaseActivity(), TextView.OnEditorActionListener {

    companion object {
        private const val DEFAULT_INT = 0
    }

    val binding by lazy { ActivitySearchAdsBinding.inflate(layoutInflater) }
    val viewModel: AdsViewModel by lazy {
        ViewModelProvider(this, AdsViewModel.Factory(application)).get(AdsViewModel::class.java)
    }
    var adapter: AdsListAdapter? = null
    var nextPage: NextPageModel = NextPageModel()
    var keyword: String = ""
    var adsListModel: AdsListModel? = null
    var job: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        clearLightStatusBar()

        binding.toolbar.setToolbarTitle(resources.getString(R.string.search_promotion_online))

        // Requests the soft keyboard when the window gets focus, so typing can start at once.
        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // The list starts empty; rows appear only after a search returns.
        val items = ArrayList<ViewTypeItem>()

        if (this.adapter == null) {
            // The adapter receives "from_search" where the group screen gives its page title.
            this.adapter = AdsListAdapter(items, "from_search")
            adapter!!.onToggleListener = SearchAdsFavoriteAction(this)
            adapter!!.shareClickListener = SearchAdsShareAction(this)
            adapter!!.onItemClickListener = SearchAdsDetailAction(this)
            adapter!!.onExpandListener = SearchAdsLikeAction(this)
        }

        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup2()
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.adapter = adapter

        binding.toolbar.setOnBackButtonClickListener(SearchAdsBackAction(this))
        // This activity handles the search bar's editor actions itself, in onEditorAction.
        binding.searchBar.setOnEditorListener(this)
        binding.recyclerView.addOnScrollListener(SearchAdsScrollListener(this))
        // The returned callback removes the subscription again
        job = SerializerRegistry.storeEight.subscribe(SearchAdsUiRefreshAction(this))

        viewModel.repository.searchResult.observe(this, LiveDataObserver(this))
        SetupHelper(this, binding.root)
    }

    override fun onDestroy() {
        try {
            // Removes the storeEight subscription; an exception here is swallowed so
            // super.onDestroy still runs.
            job?.invoke()
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    /**
     * Accepts the IME search action or an Enter key event and returns true for both, even when the
     * text is blank and no search is made; any other action returns false.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // v is taken as non-null here, so a null view throws.
            keyword = v!!.text.toString()
            if (keyword.isNotBlank()) {
                binding.loading.show()
                this.showLoadingBottom()

                // Creates the shared analytics instance on first use; the elvis below still covers
                // it being null at this point.
                if (AnalyticsTracker.firebaseAnalytics == null) {
                    AnalyticsTracker.firebaseAnalytics = Firebase.analytics
                }

                val firebase = AnalyticsTracker.firebaseAnalytics ?: Firebase.analytics
                firebase.logEvent(
                    "promotion_online_search",
                    Bundle().apply {
                        // Both logged values go through ShareUtils.sanitize first.
                        putString("custom_keyword", ShareUtils.sanitize(keyword))
                        putString("custom_screen_name", ShareUtils.sanitize("/search_promotion_online"))
                    }
                )

                // A fresh NextPageModel makes the new keyword's results start over instead of
                // continuing the previous paging.
                nextPage = NextPageModel()
                // The list stays hidden until results come back.
                binding.recyclerView.hide()
                viewModel.search(keyword, nextPage)
                this.hideKeyboard(this)
            }
            handled = true
        }
        return handled
    }

    fun showLoadingBottom() {
        binding.loadingBottom.show()
        val pixelConverter = DimenUtils.dpToPx(40)
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, pixelConverter)
    }

    /**
     * Unlike the group screen, this hides only the bottom loader and resets padding;
     * binding.loading, shown when a search starts, is not hidden here.
     */
    override fun hideLoading() {
        binding.loadingBottom.hide()
        val pixelConverter = DimenUtils.dpToPx(DEFAULT_INT)
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, pixelConverter)
    }

    override fun onResume() {
        super.onResume()
        // The same fixed path that the search event logs as its screen name.
        AnalyticsTracker.trackScreenView("/search_promotion_online")
    }
}
