/*
 * Shows special flash-sale ads in a two-column grid, loaded page by page with a since/after
 * cursor. List and error results come through the view model's repository LiveData. A separate
 * subscription to the ads store hides the loading indicators whenever the store emits.
 * onViewCreated builds the adapter, grid, scroll paging and observers. onPause cancels the store
 * subscription and flags a reload, and onResume resubscribes and, if flagged, reloads from the
 * first page.
 */
package app.flashsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.velvenex.android.R
import app.base.BaseActivity
import app.base.MessageFragment
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import descriptors.SerializerRegistry
import app.ui.widget.gone
import app.ui.widget.show
import app.glide.dpToPx
import app.viewmodel.AdsViewModel
import databinding.AdsListBinding

class FlashSaleSpecialFragment : MessageFragment() {

    /**
     * Assigned in onCreateView and used by every view method after it.
     */
    lateinit var binding: AdsListBinding
    /**
     * The last page received; its next cursor decides whether scrolling loads more.
     */
    var adsListModel: AdsListModel? = null
    /**
     * Cursor for the next request. The observer treats empty since and after as a first-page
     * result.
     */
    var nextPage = NextPageModel()

    /**
     * Scoped to this fragment and created on first access, which needs the fragment to be attached
     * to an activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            AdsViewModel.Factory(requireActivity().application)
        ).get(AdsViewModel::class.java)
    }

    /**
     * Kept across view recreation, because onViewCreated only builds it while it is null.
     */
    var adapter: AdsListAdapter? = null

    /**
     * Unsubscribe handle returned by the ads store; invoked in onPause so the bus callback stops
     * touching the view while paused.
     */
    var cancelAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AdsListBinding.bind(
            inflater.inflate(
                R.layout.fragment_flash_sale_special,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onPause() {
        try {
            // Setting this makes the next onResume reload. Any exception here, or from cancelling,
            // is swallowed so that super.onPause still runs.
            viewModel.isFirstLoad = true
        } catch (e: Exception) {

        }
        try {
            cancelAction?.invoke()
        } catch (e: Exception) {

        }
        // Cleared so that onResume can tell a new subscription is needed.
        cancelAction = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The subscription that onPause ended is made again.
        if (cancelAction == null) {
            cancelAction = SerializerRegistry.storeEight.subscribe {
                // Store callbacks may come off the main thread, so view changes are posted to the
                // UI thread.
                activity?.runOnUiThread {
                    finishLoading()
                }
            }
        }
        // On the first resume after onPause, this clears the flag, shows the loading view and
        // requests the first page.
        if (viewModel.isFirstLoad) {
            viewModel.isFirstLoad = false
            hideLoading()
            reload()
        }
    }

    /**
     * Hides both indicators, restores the smaller 16dp bottom padding and stops the swipe-refresh
     * spinner.
     */
    fun finishLoading() {
        binding.loading.gone()
        binding.loadingBottom.gone()

        //padding bottom when not finish load more
        val paddingBottom = 16.dpToPx().toInt()
        binding.recycleView.setPadding(
            binding.recycleView.paddingLeft,
            binding.recycleView.paddingTop,
            binding.recycleView.paddingRight,
            paddingBottom
        )

        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Takes a new NextPageModel before requesting, so the result is handled as a first page rather
     * than appended.
     */
    fun reload() {
        viewModel.isFirstLoad = false

        hideLoading()
        hideLoadingMore()
        nextPage = NextPageModel()

        viewModel.getAdsFlashSaleSpecial(nextPage)
    }

    /**
     * Despite its name, this makes the loading view visible.
     */
    fun hideLoading() {
        binding.loading.show()
    }

    /**
     * Shows the bottom indicator and enlarges the bottom padding to 40dp to make room for it;
     * finishLoading undoes both.
     */
    fun hideLoadingMore() {
        binding.loadingBottom.show()

        //reset padding
        val paddingBottom = 40.dpToPx().toInt()
        binding.recycleView.setPadding(
            binding.recycleView.paddingLeft,
            binding.recycleView.paddingTop,
            binding.recycleView.paddingRight,
            paddingBottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (adapter == null) {
            adapter = AdsListAdapter(
                ArrayList<AdsListResponse>(),
                "type_flash_sale_special"
            ).apply {
                onAdClick = AdDetailOpener(this@FlashSaleSpecialFragment)
                onAdAction = AdLikeHandler(this@FlashSaleSpecialFragment)
                onShareClick = AdShareHandler(this@FlashSaleSpecialFragment)
                onAdLikeClick = AdNotificationToggle(this@FlashSaleSpecialFragment)
            }
        }

        // Two spans, where position 0 takes both spans and every other item takes one, so the
        // first row is full width.
        val linearLayoutManager = GridLayoutManager(requireContext(), 2)

        linearLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }

        binding.recycleView.layoutManager = linearLayoutManager
        binding.recycleView.adapter = adapter

        val itemAnimator = binding.recycleView.itemAnimator!!
        if (itemAnimator is SimpleItemAnimator) {
            // Turns off cross-fades on item changes, such as the notifyItemChanged calls made when
            // items update.
            itemAnimator.supportsChangeAnimations = false
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            reload()
        }

        //set scroll
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val endIsVisible = binding.recycleView.layoutManager!!.childCount
                val totalItemCount = binding.recycleView.layoutManager!!.itemCount
                val firstVisibleItem =
                    (binding.recycleView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // The last visible position plus the visible child count is compared with the item
                // total. For example, 6 + 4 >= 10 with ten items triggers a load.
                if (firstVisibleItem + endIsVisible >= totalItemCount) {
                    // Nothing is requested before the first page arrives or while the repository
                    // is already loading.
                    if (adsListModel != null && !viewModel.repository.isLoading) {
                        // Paging continues only when the previous page supplied both cursor parts;
                        // otherwise the list is treated as finished.
                        if (!adsListModel!!.next?.since.isNullOrEmpty() && !adsListModel!!.next
                                ?.after.isNullOrEmpty()
                        ) {
                            nextPage.since = adsListModel!!.next!!.since
                            nextPage.after = adsListModel!!.next!!.after

                            hideLoadingMore()
                            viewModel.getAdsFlashSaleSpecial(nextPage)
                        }
                    }
                }
            }
        })

        // view model
        cancelAction = SerializerRegistry.storeEight.subscribe {
            activity?.runOnUiThread {
                finishLoading()
            }
        }

        viewModel.repository.flashSaleSpecialList.observe(
            viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    hideLoading()
                    finishLoading()
                    // A non-AdsListModel value here throws, and the page's data must be non-null.
                    adsListModel = it as AdsListModel

                    if (nextPage.since!!.isEmpty() && nextPage.after!!.isEmpty()) {
                        adapter!!.setItems(
                            adsListModel!!.data!!,
                            adsListModel!!.countdown ?: 0L
                        )
                    } else {
                        adapter!!.appendItems(adsListModel!!.data!!)
                    }

                    // As in the first-page check, a count of exactly one shows the empty view and
                    // hides the list.
                    if (adapter!!.itemCount != 1) {
                        binding.empty.gone()
                        binding.recycleView.show()
                    } else {
                        binding.empty.show()
                        binding.recycleView.gone()
                    }
                }
            })
        viewModel.repository.errorData.observe(
            viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    hideLoading()
                    val model = it as ErrorModel
                    finishLoading()
                    (activity as BaseActivity).showError(model)
                }
            })
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
