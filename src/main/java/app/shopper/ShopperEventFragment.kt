/*
 * Shows a shopper's events in a paged list fed by ShopperViewModel. onActivityCreated reads
 * shopper_id, builds the adapter once with click and share listeners, and attaches
 * ShopperListScrollListener. It then registers EventListObserver on the repository's list and
 * error streams and requests the first page. The scroll listener reads eventList, nextPage,
 * shopperId and binding from this fragment to ask for later pages. binding is set in onCreateView,
 * which the fragment lifecycle runs before onActivityCreated.
 */
package app.shopper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.base.MessageFragment
import app.glide.DimenUtils
import app.shopper.event.EventAdapter
import app.ui.widget.ViewUtils
import app.viewmodel.ShopperViewModel
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.EventModel
import ui.binding.EventListBinding

class ShopperEventFragment : MessageFragment() {
    /**
     * Built on first use and scoped to this fragment; requireActivity throws if the fragment is
     * not attached.
     */
    val viewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, ShopperViewModel.ShopperViewModelFactory(application)).get(ShopperViewModel::class.java)
    }

    var adapter: EventAdapter? = null
    var nextPage = NextPageModel()
    lateinit var binding: EventListBinding

    var shopperId = 0L
    /**
     * While null, the scroll listener requests no further pages.
     */
    var eventList: EventListModel? = null

    companion object {
        const val DEFAULT_SORT = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument bundle throws here; a missing key gives 0.
        shopperId = arguments!!.getLong("shopper_id", 0L)

        val eventModelList = ArrayList<EventModel>()

        // Keeps an existing adapter and its items when the view is rebuilt.
        if (adapter == null) {
            adapter = EventAdapter(eventModelList,false)
            adapter!!.eventClickListener = ShopperEventClickListener(this)
            adapter!!.eventShareListener = ShopperEventShareListener(this)
        }
        binding.recycleViewEvent.adapter = adapter
        binding.recycleViewEvent.addOnScrollListener(ShopperListScrollListener(this))
        // The same observer type is used on both streams, told apart by 0 for the list and 1 for
        // errors.
        viewModel.repository.eventShopperListLiveData.observe(viewLifecycleOwner, EventListObserver(this, 0))
        viewModel.repository.errorLiveData.observe(viewLifecycleOwner, EventListObserver(this, 1))

        // A fresh cursor, so the first request drops any since or after left from an earlier view.
        nextPage = NextPageModel()
        ViewUtils.show(binding.loading)
        viewModel.getEventShopperList(shopperId, nextPage)
        binding.recycleViewEvent.updatePadding(bottom = DimenUtils.dpToPx(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shopper_event, container, false)
        binding = EventListBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
    }

    fun hideLoading() {
        hideBottomLoading()
        ViewUtils.hide(binding.loading)
    }

    fun hideBottomLoading() {
        ViewUtils.hide(binding.loadingBottom)
    }
}
