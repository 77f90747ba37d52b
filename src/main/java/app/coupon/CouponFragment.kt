/*
 * Shows one page of the user's coupons as a list whose first row is a header, with
 * pull-to-refresh, a loading view and an empty view. onViewCreated builds the adapter, wires the
 * handlers, subscribes to the SerializerRegistry store, observes the view model and starts a
 * fetch. Store changes reach applyCouponList through ShowPendingAction. The page value picks both
 * the fetch and the store list shown.
 */
package app.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import app.address.ui.ListDiffCallback
import app.base.ClickDispatcher
import app.base.MessageFragment
import app.coupon.ui.MyCouponAdapter
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.CouponViewModel
import com.velvenex.android.databinding.FragmentMyCouponBinding
import com.velvenex.android.model.coupon.MyCouponModel
import descriptors.SerializerRegistry

class CouponFragment : MessageFragment() {
    /**
     * Any value other than "page_ready" selects the unusable-coupon fetch and list.
     */
    private var page = "page_ready"

    /**
     * Created once and kept if the view is recreated. applyCouponList reads it with !!, so it must
     * not run before onViewCreated.
     */
    private var adapter : MyCouponAdapter? = null

    private lateinit var binding : FragmentMyCouponBinding

    /**
     * Taken from the activity's ViewModelProvider, so other fragments in that activity share the
     * same events.
     */
    val userViewModel : CouponEventsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CouponEventsViewModel::class.java)
    }

    /**
     * Scoped to this fragment and keyed by "CouponFragment" plus page as it stands when this is
     * first read.
     */
    private val couponViewModel: CouponViewModel by lazy {
        ViewModelProvider(
            this
            , CouponViewModel.Factory(requireActivity().application)
        ).get("CouponFragment" + page
            , CouponViewModel::class.java)
    }

    /**
     * Example: two coupons give three adapter rows, a blank header model at 0 and then the
     * coupons. The diff between the old and new rows drives the RecyclerView updates.
     */
    fun applyCouponList(
        items : List<MyCouponModel>
    ) {
        val list = items.toMutableList()
        // Emptiness is checked before the header is added, so an empty result shows the empty view
        // while the adapter still gets the header row.
        if (list.isNullOrEmpty()) {
            binding.empty.show()
            binding.recycleViewCoupon.hide()
        } else {
            binding.empty.hide()
            binding.recycleViewCoupon.show()
        }
        // first row is the header item
        list.add(0, MyCouponModel())
        adapter!!.run {
            val diffResult = ListDiffCallback(
                list.toMutableList()
                , this.items.toMutableList()
                , 3
            ).run { DiffUtil.calculateDiff(this) }
            // The adapter gets copies, so it never holds the caller's model objects.
            this.items = list.map { it.copy() }
                .run {
                    ArrayList(this)
                }
            diffResult.dispatchUpdatesTo(this)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun newInstance(page: String, openNotiClearTask : Boolean): CouponFragment {

            val args = Bundle()
            args.putString("page", page)
            args.putBoolean("openNotiClearTask", openNotiClearTask)
            val fragment = CouponFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 109 is the request code that OpenCouponDetailAction uses, so a successful detail result
        // posts refreshEvent.
        if (requestCode == 109 && resultCode == Activity.RESULT_OK)
            userViewModel.refreshEvent.postValue(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Holds what the store subscription returns. It is invoked in onDestroy, and any exception it
     * throws is ignored so that super.onDestroy still runs.
     */
    private var pendingCallback : (() -> Unit)? = null

    override fun onDestroy() {
        try {
            pendingCallback?.invoke()
        } catch (e : Exception) {  }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val items = ArrayList<MyCouponModel>()

        adapter = adapter ?: MyCouponAdapter(items, "type_my_coupon")
            .also {adapter ->
                adapter.onSeeAllClick = ClearTaskAction(this)
                adapter.onMyCouponClick = OpenCouponDetailAction(this)
            }

        binding.recycleViewCoupon
            .apply {
                adapter = this@CouponFragment.adapter
            }

        binding.swipeRefreshLayout.apply {
            // One listener class serves the swipe refresh here and both observers below, told
            // apart by the second argument.
            setOnRefreshListener(CouponListRefreshListener(this@CouponFragment, 0))
        }

        binding.empty.setOnClickListener(ClickDispatcher(this))

        pendingCallback = SerializerRegistry.storeSix
            .subscribe(ShowPendingAction(this))

        couponViewModel.repository.myCouponData.observe(viewLifecycleOwner
            , CouponListRefreshListener(this, 1))

        couponViewModel.repository.errorData.observe(viewLifecycleOwner
            , CouponListRefreshListener(this, 2))

        // The page argument is read only after the observers are attached. showLoading and then
        // loadCoupons start the first fetch.
        page = arguments?.getString("page") ?: "page_ready"

        showLoading()

        loadCoupons()
    }

    /** This page's coupons in the store: the usable ones on the ready page, the used and expired ones on the other. */
    fun storeCoupons(): List<MyCouponModel> = SerializerRegistry.storeSix.state.run {
        if (page == "page_ready") myCoupon else myCouponCannotUsed
    }

    fun loadCoupons() {
        if (page == "page_ready")
            couponViewModel.fetchMyCouponCanUsed()
        else
            couponViewModel.fetchMyCouponCanNotUsed()
    }

    /**
     * Clears both the loading view and the swipe refresh spinner.
     */
    fun hideLoading() {
        binding.loading.hide()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun showLoading() {
        binding.loading.show()
    }
}
