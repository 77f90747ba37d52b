/*
 * Shows a scrolling list of ad sections whose row layout is built once, on the first resume, and
 * then filled by LiveData streams from the AdsViewModel repository, each observed through an
 * AdsFeedObserver given this fragment and its own index. loadData starts four section fetches in
 * the view model's scope and requests the first page of all ads; pull-to-refresh calls it again.
 * The adapter gets listener objects that each receive this fragment. handleAdClick checks the
 * stored login state before dispatching like or unlike actions to a store whose subscription is
 * opened in onResume and closed in onDestroy.
 */
package app.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import app.ads.ObjectType as AdsListItem
import ads.AdsListAdapter
import app.analytics.AnalyticsTracker
import app.base.MessageFragment
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.base.NextPageModel
import databinding.AdsListBinding
import app.main.listeners.MyEventViewModel
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import app.glide.dpToPx
import app.viewmodel.AdsBestSellerFetch
import app.viewmodel.AdsSpecialPriceFetch
import app.viewmodel.AdsTrendFetch
import app.viewmodel.AdsViewModel
import app.viewmodel.AffiliateFlashSaleMainFetch
import app.ui.widget.hide
import app.ui.widget.show
import kotlinx.coroutines.launch

class AdsListFragment: MessageFragment() {

    companion object {
        const val FIRST_PAGE = 0
    }

    lateinit var binding: AdsListBinding                            // binding view
    var adapter: AdsListAdapter? = null                             // adapter show data to recyclerview
    /**
     * Scoped to this fragment and built through a factory that needs the application, so the first
     * access must happen while the fragment is attached; requireActivity throws otherwise.
     */
    val adsViewModel: AdsViewModel by lazy { // model view
        ViewModelProvider(this, AdsViewModel.Factory(requireActivity().application)).get(AdsViewModel::class.java)
    }
    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance and its
     * events.
     */
    private val promotionViewModel: MyEventViewModel by lazy { // model view
        ViewModelProvider(requireActivity()).get(MyEventViewModel::class.java)
    }
    var adsListModel: AdsListModel? = null
    /**
     * Holds the store subscription's cancel function; it is null until the first onResume has run.
     */
    private var unsubscribeCallback: (() -> Unit)? = null
    /**
     * Makes the setup block in onResume run once per fragment instance; later resumes only record
     * the screen view.
     */
    private var isFirstLoad = true
    private var items = ArrayList<AdsListItem>()
    /**
     * Replaced with a fresh model on every loadData, so each refresh asks for the all-ads list
     * from its start.
     */
    var nextPage = NextPageModel()

    var adsList = ArrayList<AdsListResponse>()

    var trendingAds = ArrayList<AdsListResponse>()

    var specialPriceAds = ArrayList<AdsListResponse>()

    var bestSellerAds = ArrayList<AdsListResponse>()

    var allProductAds = ArrayList<AdsListResponse>()

    // method create view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_ads_list, container, false)
        binding = AdsListBinding.bind(v)
        return binding.root                             // return view
    }

    // remove event listener after screen have destroyed
    override fun onDestroy() {
        super.onDestroy()
        // If the fragment was never resumed the callback is null and nothing runs; any exception
        // is caught so onDestroy still completes.
        try {
            this.unsubscribeCallback?.invoke()
        } catch (e: Exception) {
            // unsubscribe failures are ignored
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // method view created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    // method resume fragment after other activity
    override fun onResume() {
        super.onResume()

        // track screen view
        AnalyticsTracker.trackScreenView("/promotion_online")

        // set up the list only on the first resume
        if (isFirstLoad) {
            isFirstLoad = false

            // init adapter
            adapter = AdsListAdapter(ArrayList(), null)

            // lists of the adapter sections
            val headerList = ArrayList<Any>()
            val trendingList = ArrayList<AdsListResponse>()
            val specialPriceList = ArrayList<AdsListResponse>()
            val bestSellerList = ArrayList<AdsListResponse>()

            // clear list
            items.clear()

            // Row order fixes the adapter layout: a lead row, the header row, then three sections
            // that each add a row with code 1, a title row and a list row, and finally the
            // all-products title. The section lists start empty here, and only the best seller
            // list row carries the extra "best_seller" tag.
            items.add(AdsListItem(10, false))
            items.add(AdsListItem(400, headerList))
            items.add(AdsListItem(1, null))
            items.add(AdsListItem(100, getString(R.string.ads_trending_title)))
            items.add(AdsListItem(300, trendingList))
            items.add(AdsListItem(1, null))
            items.add(AdsListItem(100, getString(R.string.ads_special_price_title)))
            items.add(AdsListItem(300, specialPriceList))
            items.add(AdsListItem(1, null))
            items.add(AdsListItem(100, getString(R.string.ads_best_seller_title)))
            items.add(AdsListItem(300, bestSellerList, "best_seller"))
            items.add(AdsListItem(1, null))
            items.add(AdsListItem(100, getString(R.string.ads_all_product)))

            // init adapter
            adapter = AdsListAdapter(items, null)

            // callback like / unlike button
            adapter!!.onToggleListener = PromotionOnlineResultHandler(this)

            // callback flash sale like / unlike
            adapter!!.onToggleAllListener = FlashSaleResultHandler(this)

            // callback text click
            adapter!!.onTextClickListener = OpenAdsGroupLambda(this)

            // callback share ads
            adapter!!.shareClickListener = SharePromotionDialogHandler(this)

            adapter!!.shareItemListener = ShareFlashSaleDialogHandler(this)

            // callback item click
            adapter!!.onItemClickListener = OpenPromotionDetailLambda(this)

            adapter!!.onItemLongClickListener = OpenFlashSaleDetailLambda(this)

            // open the flash sale screen
            adapter!!.onRefreshListener = OpenFlashSaleLambda(this)

            adapter!!.onExpandListener = ToggleAdsNotificationHandler(this)

            // init layout manager
            val layoutManager = GridLayoutManager(requireContext(), 2)
            // Two columns; MixedSpanSizeLookup decides how many of them each row spans. Turning
            // off change animations below makes notifyItemChanged redraw a row in place instead of
            // cross-fading it.
            layoutManager.spanSizeLookup = MixedSpanSizeLookup()

            // disable change animations
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // init recyclerview
            binding.recyclerView.layoutManager = layoutManager
            // The fetches in loadData only reach the screen through this adapter, so it must be
            // attached before loadData is called at the end of this block.
            binding.recyclerView.adapter = adapter

            // handle refresh ads
            binding.refreshLayout.setOnRefreshListener { loadData() }

            // The scroll listener gets this fragment so it can call back into it.
            binding.recyclerView.addOnScrollListener(AdsListFragmentScrollListener(this))

            // subscribe to store changes
            unsubscribeCallback = SerializerRegistry.storeEight.subscribe(UiThreadRefreshAction(this))

            // Observer Flash Sale
            adsViewModel.repository.affiliateFlashSale.observe(viewLifecycleOwner, AdsFeedObserver(this, 0))

            // Observer ADS List Trend
            adsViewModel.repository.trendList.observe(viewLifecycleOwner, AdsFeedObserver(this, 1))

            // Observer ADS List Special Price
            adsViewModel.repository.specialPriceList.observe(viewLifecycleOwner, AdsFeedObserver(this, 2))

            // Observer ADS List best seller
            adsViewModel.repository.bestSellerList.observe(viewLifecycleOwner, AdsFeedObserver(this, 3))

            // Observer ADS List All
            adsViewModel.repository.allAdsList.observe(viewLifecycleOwner, AdsFeedObserver(this, 4))

            // Observer errors
            adsViewModel.repository.errorData.observe(viewLifecycleOwner, AdsFeedObserver(this, 5))

            // connect notification
            promotionViewModel.events.observe(this, Observer {
                // Any event from the shared view model rebinds every row; adapter is non-null here
                // because it was assigned earlier in this block.
                adapter!!.notifyDataSetChanged()
            })

            // load data
            loadData()
        }
    }

    /**
     * Works out the login state first, so a logged-out user only gets the login dialog and no
     * store action is sent.
     */
    fun handleAdClick(isLike: Boolean, model: AdsListResponse) {
        val token = SecurePrefs.getString("token")
        // Logged in means a non-empty token and a user type other than "type_anonymous"; a token
        // "abc" with type "type_anonymous" still counts as logged out.
        val hasLogin = !token.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous"

        when {
            !hasLogin -> {
                showLoginDialog()
            }
            isLike -> {
                // model.id must be non-null here, as the !! throws otherwise; the store action
                // goes out before the view model is told about the ad.
                SerializerRegistry.storeEight.dispatch(LikeThisAds(model.id!!))

                AdsIdDispatcher.dispatchId(model, adsViewModel)
            }
            else -> {
                SerializerRegistry.storeEight.dispatch(UnLikeThisAds(model.id!!))

                AdsIdTracker.trackId(model, adsViewModel)
            }
        }
    }

    /**
     * tag is passed on as the screen name, and the brand name is null when the ad has no brand.
     */
    fun trackAdClick(isLike: Boolean, model: AdsListResponse, tag: String) {
        // The analytics link is built from the ad id, e.g. id 42 gives "/a/42". Unlike actions are
        // reported with the flag set to true.
        AnalyticsTracker.trackLoveAction(
                itemPage = "/a/" + model.id!!,
                itemTitle = model.title,
                loved = !isLike,
                screenName = tag,
                brandName = model.brand?.name
            )
    }

    // show bottom loading
    fun showBottomLoading(){
        binding.loadingBottom.show()
        // Left, top and right padding are kept, and the bottom is set to 40dp while the bottom
        // loader is visible.
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, 40.dpToPx())
    }

    // hide bottom loading
    fun hideBottomLoading(){
        binding.loadingBottom.hide()
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, 0.dpToPx())
    }

    // load all ads sections from the view model
    fun loadData() {
        // toggle loading
        showBottomLoading()
        // The central loader is shown together with the bottom one; hideLoading clears both along
        // with the refresh spinner.
        binding.loading.show()

        // get flash sale
        adsViewModel.scope.launch { AffiliateFlashSaleMainFetch(adsViewModel) }
        // These launches run independently, so sections can finish in any order; each result
        // arrives through its own observer from onResume, not through a return value.
        adsViewModel.scope.launch { AdsTrendFetch(null, adsViewModel) }
        adsViewModel.scope.launch { AdsSpecialPriceFetch(null, adsViewModel) }
        adsViewModel.scope.launch { AdsBestSellerFetch(null, adsViewModel) }

        // get ADS list
        nextPage = NextPageModel()
        // Paging restarts from the fresh NextPageModel created just above.
        adsViewModel.getAdsAll(nextPage)
    }

    /**
     * Counterpart of the loading state set by loadData: it also stops the pull-to-refresh spinner
     * started by a swipe.
     */
    fun hideLoading() {
        binding.loading.hide()
        binding.refreshLayout.isRefreshing = false
        hideBottomLoading()
    }
}
