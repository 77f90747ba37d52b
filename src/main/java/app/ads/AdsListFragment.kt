package app.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads2.LikeThisAds
import app.ads2.UnLikeThisAds
import ads.AdsListAdapter
import app.analytics.AnalyticsTracker
import app.base.MessageFragment
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.base.NextPageModel
import databinding.AdsListBinding
import app.main.listeners.MyEventViewModel
import holder.AddressStoreHolder
import app.prefs.SecurePrefs
import store.SubPubManager
import utils.dpToPx
import app.viewmodel.AdsViewModel
import widget.hide
import widget.show

class AdsListFragment: MessageFragment() {

    companion object {
        const val FIRST_PAGE = 0
    }

    lateinit var binding: AdsListBinding                            // binding view
    var adapter: AdsListAdapter? = null                             // adapter show data to recyclerview
    val adsViewModel: AdsViewModel by lazy { // model view
        ViewModelProvider(this, AdsViewModel.Factory(requireActivity().application)).get(AdsViewModel::class.java)
    }
    private val promotionViewModel: MyEventViewModel by lazy { // model view
        ViewModelProvider(requireActivity()).get(MyEventViewModel::class.java)
    }
    private var adsListModel: AdsListModel? = null
    private var unsubscribeCallback: (() -> Unit)? = null
    private var isFirstLoad = true
    private var items = ArrayList<AdsListItem>()
    private var nextPage = NextPageModel()

    private var adsList = ArrayList<AdsListResponse>()

    private var trendingAds = ArrayList<AdsListResponse>()

    private var specialPriceAds = ArrayList<AdsListResponse>()

    private var bestSellerAds = ArrayList<AdsListResponse>()

    private var allProductAds = ArrayList<AdsListResponse>()

    // method create view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_ads_list, container, false)
        binding = AdsListBinding.bind(v)
        return binding.root                             // return view
    }

    // remove event listener after screen have destroyed
    override fun onDestroy() {
        super.onDestroy()
        try {
            // The subscription lives until the fragment is destroyed, not just until its view is
            // destroyed. An exception thrown while unsubscribing is swallowed so that destroy
            // always completes.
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
            // The flag is cleared before any setup runs, so later resumes skip the adapter,
            // listeners and observers. This keeps a return to the screen from registering them a
            // second time.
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

            // The rows are added in a fixed order. The flash sale row must stay at index 1 because
            // the flash sale observer and the refresh callback address it by that position.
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
            // The best seller row carries an extra "best_seller" value, which the other two
            // carousel rows do not.
            items.add(AdsListItem(300, bestSellerList, "best_seller"))
            items.add(AdsListItem(1, null))
            items.add(AdsListItem(100, getString(R.string.ads_all_product)))

            // init adapter
            adapter = AdsListAdapter(items, null)

            // callback like / unlike button
            adapter!!.setOnToggleListener { isLike, model, tag ->
                handleAdClick(isLike, model)
                trackAdClick(isLike, model, tag)
            }

            // callback see all like
            adapter!!.onToggleAllListener = object: AdsListAdapter.OnToggleAllListener {
                override fun onToggleAllListener(isLike: Boolean) {
                    // The like flag from the "see all" row is passed on as the argument for the
                    // paging screen.
                    findNavController().navigateSafe(R.id.action_adsList_to_adsListPagingV2, AdsListPagingCV2.addArgs(isLike))
                }
            }

            // callback text click
            adapter!!.onTextClickListener = object: TextClickListener {
                override fun onTextClickListener(isLike: Boolean, model: AdsListResponse, tag: String) {
                    handleAdClick(isLike, model)
                }
            }

            // callback share ads
            adapter!!.setOnShareListener { model ->
                ShareUtils.sharePromotionDialog(model, context!!)
            }

            adapter!!.shareItemListener = object: AdsListAdapter.ShareItemListener {
                override fun onShareClick(data: AffiliateFlashSaleMain?) {
                    ShareUtils.shareFlashSaleDialog(context!!, data!!)
                }
            }

            // callback item click
            adapter!!.setOnItemClickListener { view, model ->
                val extras = FragmentNavigatorExtras(view to model.id!!)
                findNavController().navigateSafe(
                    R.id.action_adsList_to_adsDetail, AdsDetailCV2.addArgs(model),
                    null, extras)
            }

            adapter!!.onItemLongClickListener = object: AdsListAdapter.OnItemLongClickListener {
                override fun onItemLongClickListener(data: AffiliateFlashSaleMain) {
                    findNavController().navigateSafe(R.id.flashSaleDetailFragment, FlashSaleDetailFM.addArgs(data.id, data.name))
                }
            }

            // refresh flash sale ads
            adapter!!.onRefreshListener = object: AdsListAdapter.OnRefreshListener {
                override fun onRefreshListener() {
                    // The refresh is ignored while the adapter holds no rows, because position 1
                    // would not exist yet.
                    if (adapter!!.itemCount > 0) {
                        // notify change show loading view on adapter
                        adapter!!.notifyItemChanged(1)
                        // get new flash sale
                        adsViewModel.getFlashSaleData()
                    }
                }
            }

            adapter!!.setOnExpandListener { isExpand ->
                findNavController().navigateSafe(AdsListFragmentDirections.actionAdsListToAdsNotificationFragment())
            }

            // init layout manager
            val layoutManager = GridLayoutManager(requireContext(), 2)
            layoutManager.spanSizeLookup = AdsSpanSizeLookup()

            // disable change animations
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // init recyclerview
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            // handle refresh ads
            binding.refreshLayout.setOnRefreshListener { loadData() }

            binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    val totalCount = rv.layoutManager!!.itemCount
                    val visibleCount = (rv.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    // Loads the next page once the last visible position is within 3 rows of the
                    // end, e.g. 20 items with position 17 visible gives 20 - 17 = 3, which
                    // triggers the load.
                    val isEnd = (totalCount - visibleCount) <= 3
                    // Pagination is skipped while a pull-to-refresh is running, so a refresh and a
                    // page request never start together. It is also skipped when the server
                    // reports no next page or the list is still empty.
                    val canCall = totalCount > 0 && nextPage.hasNext && !binding.refreshLayout.isRefreshing

                    if (isEnd && canCall) {
                        adsViewModel.getAdsAll(nextPage)
                        showBottomLoading()
                    }
                }
            })

            // subscribe to store changes
            unsubscribeCallback = (SubPubManager.store as AddressStoreHolder).subscribe {
                // Any change in the shared store, such as a like or unlike sent from
                // handleAdClick, redraws the whole list.
                adapter!!.notifyDataSetChanged()
            }

            // Observer ADS List All
            adsViewModel.repository.adsListLiveData.observe(viewLifecycleOwner, Observer {
                hideBottomLoading()
                binding.refreshLayout.isRefreshing = false
                // The stored page marker is replaced on every response, so the scroll listener
                // asks for the page after the one just received. A response without a page marker
                // throws.
                nextPage = it.nextPageModel!!
                val data = it.items

                // Each page is appended rather than replacing the list, so the list grows as pages
                // arrive.
                adsList.addAll(data)

                adapter!!.loading = false
            })

            // Observer ADS List Trend
            adsViewModel.repository.trendingLiveData.observe(viewLifecycleOwner, Observer {
                binding.refreshLayout.isRefreshing = false
                val data = it.items

                trendingAds.addAll(data)
                adapter!!.notifyDataSetChanged()
            })

            // Observer ADS List Special Price
            adsViewModel.repository.specialPriceLiveData.observe(viewLifecycleOwner, Observer {
                binding.refreshLayout.isRefreshing = false
                val data = it.items

                specialPriceAds.addAll(data)
                adapter!!.notifyDataSetChanged()
            })

            // Observer ADS List best seller
            adsViewModel.repository.bestSellerLiveData.observe(viewLifecycleOwner, Observer {
                binding.refreshLayout.isRefreshing = false
                val data = it.items

                bestSellerAds.addAll(data)
                adapter!!.notifyDataSetChanged()
            })

            // Observer ADS List all products
            adsViewModel.repository.allProductLiveData.observe(viewLifecycleOwner, Observer {
                // The all-products response clears every loading indicator, including the bottom
                // one, through hideLoading.
                hideLoading()
                val data = it.data.items

                allProductAds.addAll(data)
                adapter!!.notifyDataSetChanged()
            })

            // Observer Flash Sale
            adsViewModel.repository.promotionLiveData.observe(viewLifecycleOwner, Observer {
                binding.refreshLayout.isRefreshing = false
                val data = it.data

                // The flash sale row is always items[1], the slot added for it during setup. A
                // promotion with no name replaces that row with an empty list instead of removing
                // it, so the positions of every later row stay the same.
                if (data.name != null) items[1] = AdsListItem(400, listOf(data))
                else items[1] = AdsListItem(400, emptyList<Any>())
                adapter!!.notifyDataSetChanged()
            })

            // connect notification
            promotionViewModel.events.observe(this, Observer {
                adapter!!.notifyDataSetChanged()
            })

            // load data
            loadData()
        }
    }

    fun handleAdClick(isLike: Boolean, model: AdsListResponse) {
        val token = SecurePrefs.getString("token")
        // A user counts as logged in only when a token exists and the stored user type is not the
        // anonymous type.
        val hasLogin = !token.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous"

        // Users who are not logged in only see the login dialog, and no like or unlike is
        // dispatched for them.
        when {
            !hasLogin -> {
                showLoginDialog()
            }
            isLike -> {
                (SubPubManager.store as AddressStoreHolder).selectCallback.invoke(LikeThisAds(model.id!!))

                AdsIdDispatcher.dispatchId(model, adsViewModel)
            }
            else -> {
                (SubPubManager.store as AddressStoreHolder).selectCallback.invoke(UnLikeThisAds(model.id!!))

                AdsIdTracker.trackId(model, adsViewModel)
            }
        }
    }

    fun trackAdClick(isLike: Boolean, model: AdsListResponse, tag: String) {
        // The analytics link is built from the ad id, e.g. id 42 gives "/a/42". Unlike actions are
        // reported with isDislike set to true.
        AnalyticsTracker.trackLoveAction(
                link = "/a/" + model.id!!,
                title = model.title,
                isDislike = !isLike,
                cat = tag,
                storeName = model.brand?.name
            )
    }

    // show bottom loading
    fun showBottomLoading(){
        binding.loadingBottom.show()
        // Bottom padding of 40dp leaves room for the bottom loading view under the last row.
        // hideBottomLoading sets the padding back to 0.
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
        binding.loading.show()

        // get flash sale
        adsViewModel.getFlashSaleData()
        adsViewModel.getAdsTrending()
        adsViewModel.getAdsSpecialPrice()
        adsViewModel.getAdsBestSeller()

        // get ADS list
        nextPage = NextPageModel()
        adsViewModel.getAdsAll(nextPage)
    }

    fun hideLoading() {
        binding.loading.hide()
        binding.refreshLayout.isRefreshing = false
        hideBottomLoading()
    }
}
