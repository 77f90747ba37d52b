/*
 * Shows one flash-sale menu's ads in a two-column grid, with pull-to-refresh and loading more on
 * scroll. The menu comes from the "key_menu" argument, and loadFirstPage sends it with a fresh
 * page cursor to AdsViewModel. The repository's LiveData then feed FlashSaleDataObserver
 * instances. The order of lifecycle calls matters: onViewCreated subscribes to the refresh store,
 * onPause unsubscribes and sets isFirstLoad, and the next onResume subscribes again and reloads
 * the first page.
 */
package app.flashsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.MessageFragment
import descriptors.SerializerRegistry
import app.ui.widget.gone
import app.ui.widget.show
import app.glide.dpToPx
import app.viewmodel.AdsViewModel
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.base.NextPageModel
import databinding.AdsListBinding

class FlashSaleFragment : MessageFragment() {
    /**
     * Scoped to this fragment, so each pager page gets its own AdsViewModel and repository.
     */
    val viewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, AdsViewModel.Factory(application)).get(AdsViewModel::class.java)
    }
    /**
     * Scoped to the activity, so every fragment in that activity gets the same FlashSaleViewModel
     * instance.
     */
    val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FlashSaleViewModel::class.java)
    }
    var menuModel: MenuFlashSaleModel? = null
    lateinit var binding: AdsListBinding
    var adapter: AdsListAdapter? = null
    var nextPage = NextPageModel()
    var adsListModel: AdsListModel? = null
    /**
     * Holds the unsubscribe callback while a subscription exists, and onPause resets it to null.
     * onResume only subscribes when it is null, so a subscription is never held twice.
     */
    var cancelCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdsListBinding.bind(
            inflater.inflate(
                R.layout.fragment_flash_sale_time,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onPause() {
        try {
            // Because of this flag, the next onResume reloads the first page, so returning to the
            // tab shows fresh data.
            viewModel.isFirstLoad = true
        } catch (e: Exception) {
        }
        try {
            // Unsubscribes from the refresh store, which onViewCreated or onResume subscribed to.
            cancelCallback?.invoke()
        } catch (e: Exception) {
        }
        cancelCallback = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume, onViewCreated has already subscribed, so this branch only runs
        // after a pause has cleared the callback.
        if (cancelCallback == null) {
            cancelCallback = SerializerRegistry.storeEight.subscribe(UiThreadRefreshAction(this))
        }
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            showLoading()
            loadFirstPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        menuModel = arguments?.getParcelable("key_menu")
        val adsList = ArrayList<AdsListResponse>()
        // The adapter outlives the view. A recreated view reuses the existing adapter and its
        // items, and the new empty list is used only when the adapter is first created.
        if (adapter == null) {
            adapter = AdsListAdapter(adsList, "type_flash_sale_special").apply {
                onAdClick = OpenDetailAction(this@FlashSaleFragment)
                onAdAction = AdsSubscribeAction(this@FlashSaleFragment)
                onShareClick = ShareDialogAction(this@FlashSaleFragment)
                onAdLikeClick = NotificationToggleAction(this@FlashSaleFragment)
                onCountDownFinished = RetryAction(this@FlashSaleFragment)
            }
        }
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = FullWidthSpanSizeLookup()
            }
        binding.recycleView.layoutManager = gridLayoutManager
        binding.recycleView.adapter = adapter
        (binding.recycleView.itemAnimator!! as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.swipeRefreshLayout.setOnRefreshListener(FlashSaleDataObserver(this, 2))
        binding.recycleView.addOnScrollListener(LoadMoreScrollListener(this))

        // the returned callback unsubscribes again, it is invoked in onPause
        cancelCallback = SerializerRegistry.storeEight.subscribe(UiThreadRefreshAction(this))
        viewModel.repository.flashSaleTimeList.observe(
            viewLifecycleOwner,
            FlashSaleDataObserver(
                this,
                0
            )
        )
        viewModel.repository.errorData.observe(
            viewLifecycleOwner,
            FlashSaleDataObserver(
                this,
                1
            )
        )
    }

    fun onRefreshDone() {
        binding.loading.gone()
        binding.loadingBottom.gone()
        // Drops the bottom padding from the 40dp that showBottomLoading reserves back to 16dp once
        // the footer spinner is hidden.
        binding.recycleView.setPadding(
            binding.recycleView.paddingLeft,
            binding.recycleView.paddingTop,
            binding.recycleView.paddingRight,
            16.dpToPx().toInt()
        )
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun loadFirstPage() {
        viewModel.isFirstLoad = false
        showLoading()
        showBottomLoading()
        // A new cursor makes the request start at the first page. menuModel is force-unwrapped, so
        // this is only valid after onViewCreated has read the arguments.
        nextPage = NextPageModel()
        viewModel.getAdsFlashSaleTime(nextPage, menuModel!!)
    }

    fun showLoading() {
        binding.loading.show()
    }

    fun showBottomLoading() {
        binding.loadingBottom.show()
        binding.recycleView.setPadding(
            binding.recycleView.paddingLeft,
            binding.recycleView.paddingTop,
            binding.recycleView.paddingRight,
            40.dpToPx().toInt()
        )
    }

    companion object {
        const val initialOffset = 0
    }
}
