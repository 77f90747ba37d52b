/*
 * Home screen fragment that builds a multi-section HomeAdapter, wires its click, share, bookmark
 * and retry callbacks, and observes AdsViewModel and HomeViewModel LiveData through numbered
 * HomeFragmentCallback instances. HomeViewModel.canLoadMore acts as a one-shot gate: onResume
 * clears it so setup runs once, and onDestroy sets it back. Loading starts with showLoading and
 * fetchPromotions, which launches the affiliate ads coroutine; hideLoading clears every indicator.
 * Store subscriptions are kept in loadAction and secondaryLoadAction and released in onDestroy.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.MessageFragment
import app.analytics.AnalyticsTracker
import app.main.listeners.MyEventViewModel
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import app.ui.widget.ViewUtils
import display.DisplayMetricsHolder
import app.viewmodel.AdsViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.MainAffiliatesCoroutine
import app.viewmodel.PromotionViewModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.home.HighlightPromotion
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import kotlinx.coroutines.launch
import promotion.ui.HomeAdapter
import ui.binding.FragmentHomeBinding

class HomeFragment : MessageFragment() {

    lateinit var binding: FragmentHomeBinding
    /**
     * Not assigned here; the local promotionList in onResume shadows this property rather than
     * setting it.
     */
    var promotionList: PromotionListModel? = null
    /**
     * Null until the gated setup in onResume builds it; later setup passes on this instance reuse
     * the same adapter and its lists.
     */
    var homeAdapter: HomeAdapter? = null
    // Store subscriptions; invoking them in onDestroy unsubscribes
    var loadAction: (() -> Unit)? = null
    var secondaryLoadAction: (() -> Unit)? = null

    var nextPage = NextPageModel()
    /**
     * Passed as apiKey to onItemClicked to choose the referrer that is tracked: recommendKey
     * reports suggested-post, promotionKey reports /.
     */
    val recommendKey = "key_recommend"
    val promotionKey = "key_promotion_new"
    /**
     * Created lazily on first access, which must happen while attached because requireActivity
     * throws otherwise; scoped to this fragment.
     */
    val adsViewModel: AdsViewModel by lazy {
        val factory: AdsViewModel.Factory = AdsViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, factory).get(AdsViewModel::class.java)
    }

    val homeViewModel: HomeViewModel by lazy {
        val factory = HomeViewModel.HomeViewModelFactory(requireActivity().application)
        ViewModelProvider(this, factory).get(HomeViewModel::class.java)
    }

    // Stored under a fixed key in this fragment's store
    val promotionViewModel: PromotionViewModel by lazy {
        val factory = PromotionViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, factory).get("HomeFragment", PromotionViewModel::class.java)
    }
    // Shared with the hosting activity
    val userViewModel: MyEventViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            MyEventViewModel::class.java
        )
    }
    val adPositions = arrayListOf(2,7, 13)
    var adsList: List<AdsListResponse> = ArrayList()

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Reopens the canLoadMore gate, then unsubscribes from both stores; each step swallows any
     * exception so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            homeViewModel.canLoadMore = true
        } catch (ex: Exception) {
        }
        try {
            // Either is null if the gated setup never ran, so the safe calls skip it.
            loadAction?.invoke()
            secondaryLoadAction?.invoke()
        } catch (e: Exception) {
        }

        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenView("/")
        // A screen view is tracked on every resume, but setup runs only while canLoadMore is true,
        // and clearing it first makes a later resume skip the block.
        if (homeViewModel.canLoadMore) {
            homeViewModel.canLoadMore = false
            // Built with empty section lists and the screen width in pixels;
            // DisplayMetricsHolder.displayMetrics must already be set or the !! throws.
            if (homeAdapter == null) {

                val articleList = ArrayList<Data>()
                val promotionList = ArrayList<Data>()
                val suggestionList = ArrayList<HighlightPromotion>()
                val categoryList = ArrayList<Data>()
                val socialList = ArrayList<AdsListResponse>()
                val socialListTwo = ArrayList<AdsListResponse>()
                homeAdapter = HomeAdapter(
                    articleList,
                    promotionList,
                    suggestionList,
                    categoryList,
                    socialList,
                    socialListTwo,
                    DisplayMetricsHolder.displayMetrics!!.widthPixels
                ).apply {
                    // Each adapter callback is a small class holding this fragment, so its handler
                    // can reach the fragment's view models and methods.
                    onRecommendClick = PromotionOpenLambda(this@HomeFragment)
                    onHighlightClick = ArticleOpenLambda(this@HomeFragment)
                    onCategoryClick = CategoryOpenLambda(this@HomeFragment)
                    onPromotionBookmark = PromotionFavoriteLambda(this@HomeFragment)
                    onAdsClick = AdsDetailOpenLambda(this@HomeFragment)
                    onPromotionLike = PromotionFavoriteHandler(this@HomeFragment)
                    onFlashSaleEnd = FlashSaleLauncher(this@HomeFragment)
                    onAdsShareClick = AdsClickHandler(this@HomeFragment)
                    onAdsLoaded = AdsNotificationLambda(this@HomeFragment)
                    onAdsShare = AdsShareLambda(this@HomeFragment)
                    onPromotionShare = PromotionShareLambda(this@HomeFragment)
                    onHighlightItemClick = HighlightLinkLambda(this@HomeFragment)
                    onPromotionClick = SecondaryPromotionOpenLambda(this@HomeFragment)
                    onRefresh = BravoBexLambda(this@HomeFragment)
                    onArticleRetry = ArticleActionLambda(this@HomeFragment)
                    onAdsRetry = AffiliateActionHandler(this@HomeFragment)
                }
            }
            // After attaching the adapter, change animations are switched off so updated items
            // redraw without a cross-fade; the !! throws if the RecyclerView has no item animator.
            binding.recycleViewHome.adapter = homeAdapter
            (binding.recycleViewHome.itemAnimator!! as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            binding.recycleViewHome.addOnScrollListener(HomeScrollListener(this))

            binding.search.setOnClickListener(HomeClickListener(this, 0))

            // Type 0 of HomeFragmentCallback serves as the swipe-refresh listener, separate from
            // the observer types used below.
            binding.swipeRefreshLayout.setOnRefreshListener(HomeFragmentCallback(this, 0))
            // Each subscribe returns the unsubscribe function kept for onDestroy; the storeEight
            // callback hops back to the UI thread through ActivityRefreshAction.
            loadAction = SerializerRegistry.storeThree.subscribe(CategoryRefreshAction(this))
            secondaryLoadAction = SerializerRegistry.storeEight.subscribe(ActivityRefreshAction(this))

            // Reruns the ads fetch without calling showLoading, unlike the initial load below.
            binding.toolbarIcon.setOnClickListener { _ ->
                fetchPromotions()
            }

            // Each HomeFragmentCallback type casts to the value its LiveData carries: 1 flash sale,
            // 2 affiliate ads, 3 and 8 errors, 4 promotions, 5 recommended, 6 highlights, 7
            // highlight articles.
            adsViewModel.repository.affiliateFlashSale.observe(viewLifecycleOwner, HomeFragmentCallback(this, 1))
            // These observers use viewLifecycleOwner, so they stop delivering once the view is
            // destroyed.
            adsViewModel.repository.affiliateList.observe(viewLifecycleOwner, HomeFragmentCallback(this, 2))
            adsViewModel.repository.errorData.observe(viewLifecycleOwner, HomeFragmentCallback(this, 3))
            homeViewModel.repository.promotionNews.observe(viewLifecycleOwner, HomeFragmentCallback(this, 4))
            homeViewModel.repository.recommend.observe(viewLifecycleOwner, HomeFragmentCallback(this, 5))
            homeViewModel.repository.highLight.observe(viewLifecycleOwner, HomeFragmentCallback(this, 6))
            homeViewModel.repository.highLightArticles.observe(viewLifecycleOwner, HomeFragmentCallback(this, 7))
            homeViewModel.repository.error.observe(viewLifecycleOwner, HomeFragmentCallback(this, 8))

            // Observed with the fragment itself as owner, so it stays active past view teardown
            // until the fragment is destroyed; the activity-scoped MyEventViewModel is shared with
            // the host activity.
            userViewModel.events.observe(
                this,
                HomeFragmentCallback(this, 9)
            )

            // The loader shown here stays up until hideLoading clears it together with the swipe
            // spinner and bottom loader.
            showLoading()
            fetchPromotions()

        }
    }

    /**
     * Routes a tapped item by postType: 5 requires a non-empty token and a non-anonymous user,
     * sending others to login without tracking, and opens EventDetailActivity under /s/; other
     * types open an article or promotion screen under /p/. A null postUrlKey becomes an empty
     * string, e.g. apiKey key_recommend, postType 5 and slug "x" track suggested-post to /s/x.
     */
    fun onItemClicked(data: Data, apiKey: String) {
        if (data.postType == 5) {
            val token = SecurePrefs.getString("token")
            if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
                LoginActivity.launch(requireContext())
            } else {
                // Any apiKey other than the two known keys opens the screen without tracking a
                // referrer.
                if (apiKey == recommendKey) {
                    AnalyticsTracker.trackReferrer("suggested-post", "/s/${data.postUrlKey ?: ""}")
                } else if (apiKey == promotionKey) {
                    AnalyticsTracker.trackReferrer("/", "/s/${data.postUrlKey ?: ""}")
                }
                EventDetailActivity.start(requireContext(), data.postUrlKey ?: "")
            }
        } else {
            if (apiKey == recommendKey) {
                AnalyticsTracker.trackReferrer("suggested-post", "/p/${data.postUrlKey ?: ""}")
            } else if (apiKey == promotionKey) {
                AnalyticsTracker.trackReferrer("/", "/p/${data.postUrlKey ?: ""}")
            }
            // isBlog is nullable; null counts as false and opens PromotionDetailActivity.
            if (data.isBlog == true) {
                ArticleDetailActivity.start(requireContext(), data.postUrlKey ?: "")
            } else {
                PromotionDetailActivity.start(
                    requireContext(),
                    data.postUrlKey ?: ""
                )
            }
        }
    }

    /**
     * Only launches MainAffiliatesCoroutine on adsViewModel's scope; this method does not show the
     * loader itself.
     */
    fun fetchPromotions() {
        adsViewModel.scope.launch { MainAffiliatesCoroutine(adsViewModel) }
    }

    /**
     * Clears all three loading indicators, so a swipe refresh and the initial load both end here.
     */
    fun hideLoading() {
        ViewUtils.hide(binding.loading)
        binding.swipeRefreshLayout.isRefreshing = false
        hideBottomLoading()
    }

    /**
     * Called once the affiliate ads are in, just before the promotion lists are requested, so the
     * loader covers that load too.
     */
    fun fetchPromotionsAfterAds() {
        showLoading()
    }

    fun hideBottomLoading() {
        ViewUtils.hide(binding.loadingBottom)
    }

    fun showLoading() {
        ViewUtils.show(binding.loading)
    }

}
