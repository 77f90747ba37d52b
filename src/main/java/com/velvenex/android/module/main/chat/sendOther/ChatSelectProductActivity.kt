/*
 * Lets the user choose products from one event to send into chat. onCreate shows the send label
 * with both counts at zero and attaches a ProductAdapter whose clicks go to ProductCountUpdater.
 * It registers data and error observers on the event repository, then shows the loading view and
 * loads the event detail by id. The observers, click listener and back action all receive this
 * activity.
 */
package com.velvenex.android.module.main.chat.sendOther

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.chat.event.ProductAdapter
import app.chat.event.ProductBackAction
import app.chat.event.ProductCountUpdater
import app.chat.event.ProductObserver
import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem
import databinding.ActivityChatSelectProductBinding
import decoration.SpacingItemDecoration
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import app.viewmodel.EventViewModel

class ChatSelectProductActivity : BaseActivity() {
    val binding by lazy {
        ActivityChatSelectProductBinding.inflate(layoutInflater)
    }
    lateinit var idEvent : String
    lateinit var nameEvent : String
    var productAdapter : ProductAdapter? = null
    private val viewModel by lazy {
        val factory = EventViewModel.EventViewModelFactory(application)
        ViewModelProvider(this, factory)[EventViewModel::class.java]
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        // Both placeholders of the button template get DEFAULT_VALUE, 0, as their starting values.
        binding.send.setText(String.format(getString(R.string.chat_select_product_btn), DEFAULT_VALUE, DEFAULT_VALUE))
        intent.getStringExtra("id_shopper")
        // A missing id_event extra leaves idEvent empty, and that empty id is still passed to
        // loadEventDetail.
        idEvent = intent.getStringExtra("id_event") ?: ""
        nameEvent = intent.getStringExtra("name_event") ?: ""
        binding.toolbar.setToolbarTitle(nameEvent)
        val products = ArrayList<EventItem>()
        if (productAdapter == null) {
            productAdapter = ProductAdapter(products)
            productAdapter!!.itemClickListener = ProductCountUpdater(this)
        }
        binding.recycleViewProduct.adapter = productAdapter
        binding.recycleViewProduct.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1), true))
        binding.toolbar.setOnBackButtonClickListener(ProductBackAction(this))

        // One ProductObserver class handles both data and errors; the 0 or 1 argument is the only
        // difference.
        viewModel.eventListRepository.eventLiveData.observe(this, ProductObserver(this, 0))
        viewModel.eventListRepository.errorLiveData.observe(this, ProductObserver(this, 1))

        ViewUtils.show(binding.loading)
        viewModel.loadEventDetail(eventId = idEvent)
    }
}
