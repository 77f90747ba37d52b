/*
 * Shows a shopper's events as a two-column product grid fed by ShopperViewModel. onActivityCreated
 * reads shopper_id, builds EventProductAdapter once with ShopperProductClickListener, and sets up
 * the grid and its spacing. It then registers ProductListObserver on the repository's list and
 * error streams, shows the spinner and requests the first page. No scroll listener is attached
 * here. ShopperProductClickListener indexes productList by the tapped position.
 */
package app.shopper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.MessageFragment
import app.chat.event.EventProductAdapter
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import app.viewmodel.ShopperViewModel
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventModel
import decoration.SpacingItemDecoration
import ui.binding.EventListBinding

class ShopperProductFragment : MessageFragment() {
    /**
     * Built on first use and scoped to this fragment, so it is separate from the events tab's
     * ViewModel.
     */
    private val viewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(this, ShopperViewModel.ShopperViewModelFactory(application)).get(ShopperViewModel::class.java)
    }

    lateinit var binding: EventListBinding
    private var nextPage = NextPageModel()
    var adapter: EventProductAdapter? = null

    var shopperId = 0L
    var productList = ArrayList<EventModel>()

    companion object {
        const val DEFAULT_SORT = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        shopperId = arguments!!.getLong("shopper_id", 0L)

        var eventModelList = ArrayList<EventItem>()

        // Keeps an existing adapter and its items when the view is rebuilt.
        if (adapter == null) {
            adapter = EventProductAdapter(eventModelList, true)
            adapter!!.onSubmitClick = ShopperProductClickListener(this@ShopperProductFragment)
        }

        binding.recycleViewProduct.adapter = adapter
        binding.recycleViewProduct.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycleViewProduct.adapter = adapter
        // 1dp spacing for two columns, matching the grid's span count.
        binding.recycleViewProduct.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1), false, 2))

        // 0 marks the list stream and 1 the error stream for the same observer type.
        viewModel.repository.eventShopperListLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 0))
        viewModel.repository.errorLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 1))

        // A fresh cursor for the first page, dropping any earlier since or after.
        nextPage = NextPageModel()
        ViewUtils.show(binding.loading)
        viewModel.getEventShopperList(shopperId, nextPage)
        binding.recycleViewProduct.updatePadding(bottom = DimenUtils.dpToPx(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shopper_product, container, false)
        binding = EventListBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
    }

    /**
     * Hides both the full-screen and the bottom spinner.
     */
    fun hideLoading() {
        hideBottomLoading()
        ViewUtils.hide(binding.loading)
    }

    fun hideBottomLoading() {
        ViewUtils.hide(binding.loadingBottom)
    }
}
