/*
 * Shows a paged list of history orders in a RecyclerView for the page type given in the arguments,
 * and reloads it on swipe-refresh and on a resume that follows a pause. The adapter is built once,
 * and its click hooks are wired to action objects that receive the fragment. Swipe-refresh,
 * activity results and the LiveData streams from the order, chat and history view models all go to
 * OrderHistoryCallback instances told apart by an integer code. Paging state lives in nextPage and
 * orderListResponse, which PagingScrollListener reads to request the following page.
 */
package app.history.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.MessageFragment
import app.glide.DimenUtils
import app.history.HistoryViewModel
import app.ui.widget.ViewUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.OrderViewModel
import com.velvenex.android.R
import com.velvenex.android.databinding.FragmentHistoryQuotationBinding
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.HistoryOrderListResponse
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.account.history.review.ReviewDetailActivity

class HistoryQuotationFragment : MessageFragment() {
    /**
     * Scoped to this fragment, so it has its own order view model and repository; its initialized
     * flag carries the pause-to-resume reload signal.
     */
    val orderViewModel: OrderViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModel.OrderViewModelFactory(requireActivity().application)
        )[OrderViewModel::class.java]
    }

    /**
     * Scoped to the activity, so its page states are shared with anything else using the same
     * activity's HistoryViewModel.
     */
    val historyViewModel: HistoryViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[HistoryViewModel::class.java]
    }

    /**
     * Scoped to this fragment, like the order view model.
     */
    val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(
            this,
            ChatViewModel.ChatViewModelFactory(requireActivity().application)
        )[ChatViewModel::class.java]
    }

    lateinit var binding: FragmentHistoryQuotationBinding
    var adapter: HistoryQuotationAdapter? = null
    /**
     * The last list response. While it is null, the scroll listener requests no further pages.
     */
    var orderListResponse: HistoryOrderListResponse? = null
    /**
     * Paging cursor: a fresh NextPageModel asks for the first page, and the scroll listener fills
     * since and after from orderListResponse.next.
     */
    var nextPage: NextPageModel = NextPageModel()
    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is started. Their results go to OrderHistoryCallback with codes
     * 13, 14 and 15.
     */
    var detailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderHistoryCallback(this, 13))
    var filterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderHistoryCallback(this, 14))
    var shareLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderHistoryCallback(this, 15))

    companion object {
        const val INITIAL_PAGE_INDEX = 0

        // Stores the page type under the "page" key; a null page falls back to page_quotatio in
        // onViewCreated.
        fun newInstance(page: String?) = HistoryQuotationFragment().apply {
            val bundle = Bundle()
            bundle.putString("page", page)
            arguments = bundle
        }
    }

    var pageType = "page_quotatio"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView: View = inflater.inflate(R.layout.fragment_history_quotation, container, false)
        binding = FragmentHistoryQuotationBinding.bind(rootView)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read on every view creation, so pageType follows the current arguments.
        pageType = arguments?.getString("page") ?: "page_quotatio"
        // The adapter outlives view recreation, so its list and click hooks are built only once,
        // and each new RecyclerView is given the same adapter below.
        if (adapter == null) {
            adapter = HistoryQuotationAdapter(ArrayList<HistoryOrder>())
            adapter?.onChatShopperClick = UpdateOrderPostAction(this)
            adapter?.onPayClick = ChangeAddressAction(this)
            adapter?.onPrepareClick = ContactShopperAction(this)
            adapter?.onCompleteClick = ShowShippedDialogAction(this)
            adapter?.onShippedClick = ReviewShopperAction(this)
            // Opens ReviewDetailActivity with the order id, sending 0 when the id is null.
            adapter?.onReviewClick = { order, _ ->
                val context = requireContext()
                val intent = Intent(context, ReviewDetailActivity::class.java)
                intent.putExtra("orderId", order.id ?: 0L)
                context.startActivity(intent)
            }
        }
        binding.recycleView.adapter = adapter
        // A pull-to-refresh is handled by the callback with code 0.
        binding.swipeRefreshLayout.setOnRefreshListener(OrderHistoryCallback(this, 0))
        binding.recycleView.addOnScrollListener(PagingScrollListener(this))
        binding.empty.setOnButtonClickListener {
            MainActivity.start(requireContext(), R.id.action_event)
        }

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and are not stacked when onViewCreated runs again.
        orderViewModel.repository.historyList.observe(viewLifecycleOwner, OrderHistoryCallback(this, 1))
        orderViewModel.repository.orderStatus.observe(viewLifecycleOwner, OrderHistoryCallback(this, 4))
        orderViewModel.repository.addressOrder.observe(viewLifecycleOwner, OrderHistoryCallback(this, 5))
        orderViewModel.repository.shippedOrder.observe(viewLifecycleOwner, OrderHistoryCallback(this, 6))
        chatViewModel.repository.createdRoom.observe(viewLifecycleOwner, OrderHistoryCallback(this, 7))
        chatViewModel.repository.errorMessage.observe(viewLifecycleOwner, OrderHistoryCallback(this, 8))
        orderViewModel.repository.error.observe(viewLifecycleOwner, OrderHistoryCallback(this, 9))
        // The five page states map to codes 10, 11, 12, 2 and 3, in that order.
        historyViewModel.pageState0.observe(viewLifecycleOwner, OrderHistoryCallback(this, 10))
        historyViewModel.pageState1.observe(viewLifecycleOwner, OrderHistoryCallback(this, 11))
        historyViewModel.pageState2.observe(viewLifecycleOwner, OrderHistoryCallback(this, 12))
        historyViewModel.pageState3.observe(viewLifecycleOwner, OrderHistoryCallback(this, 2))
        historyViewModel.pageState4.observe(viewLifecycleOwner, OrderHistoryCallback(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Reload the list when coming back after the fragment was paused
        if (orderViewModel.initialized) {
            orderViewModel.initialized = false
            showLoading()
            refresh()
        }
    }

    override fun onPause() {
        try {
            orderViewModel.initialized = true
        } catch (e: Exception) {

        }
        super.onPause()
    }

    /**
     * Starts over from the first page: it clears the resume flag, shows both spinners and replaces
     * nextPage with an empty cursor before sending the request.
     */
    fun refresh() {
        orderViewModel.initialized = false
        showLoading()
        showBottomLoading()
        nextPage = NextPageModel()
        orderViewModel.navigateToNextPage(pageType, nextPage)
    }

    fun showLoading() {
        ViewUtils.show(binding.loading)
    }

    fun hideLoading() {
        ViewUtils.hide(binding.loading)
        ViewUtils.hide(binding.loadingBottom)
        // Bottom padding goes back to 16dp here; showBottomLoading widens it to 40dp while the
        // bottom spinner is shown.
        binding.recycleView.setPadding(binding.recycleView.paddingLeft, binding.recycleView.paddingTop, binding.recycleView.paddingRight, DimenUtils.dpToPx(16))
        // Also stops the swipe-refresh indicator, so one call ends every loading state this
        // fragment shows.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun showBottomLoading() {
        ViewUtils.show(binding.loadingBottom)
        binding.recycleView.setPadding(binding.recycleView.paddingLeft, binding.recycleView.paddingTop, binding.recycleView.paddingRight, DimenUtils.dpToPx(40))
    }

}
