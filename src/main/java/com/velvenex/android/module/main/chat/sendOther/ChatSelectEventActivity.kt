/*
 * Shows one shopper's events as a paged list to pick from for a chat room. onCreate reads the
 * shopper, room and last-message extras and wires the adapter, scroll-paging listener, back action
 * and two observers, each handed this activity. It then shows the loading view and asks
 * ShopperViewModel for the first page. Results and errors go to the same EventListObserver class,
 * told apart by its second argument.
 */
package com.velvenex.android.module.main.chat.sendOther

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.chat.event.EventAdapter
import app.chat.event.EventBackAction
import app.chat.event.EventListObserver
import app.chat.event.EventPagingListener
import app.chat.event.EventSelectHandler
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.EventModel
import databinding.ActivityChatSelectEventBinding
import decoration.SpacingItemDecoration
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import app.viewmodel.ShopperViewModel

class ChatSelectEventActivity : BaseActivity() {
    val binding by lazy {
        ActivityChatSelectEventBinding.inflate(layoutInflater)
    }
    lateinit var idShopper: String
    lateinit var roomId: String
    /**
     * Stays 0 when the intent has no last_message extra.
     */
    var lastMessageId : Long = DEFAULT_VALUE.toLong()

    /**
     * Page cursor for the event list; onCreate replaces it with a new instance before the first
     * request.
     */
    var nextPageModel = NextPageModel()
    var eventAdapter: EventAdapter? = null
    var eventListModel : EventListModel? = null

    val viewModel by lazy {
        val factory = ShopperViewModel.ShopperViewModelFactory(application)
        ViewModelProvider(this, factory)[ShopperViewModel::class.java]
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        idShopper = intent.getStringExtra("id_shopper") ?: ""
        roomId = intent.getStringExtra("room_id") ?: ""
        lastMessageId = intent.getLongExtra("last_message", DEFAULT_VALUE.toLong())
        binding.toolbar.setToolbarTitle(
            String.format(getString(R.string.chat_select_event_toolbar_title), intent.getStringExtra("name_shopper"))
        )
        val events = ArrayList<EventModel>()
        if (eventAdapter == null) {
            eventAdapter = EventAdapter(events)
            eventAdapter!!.itemClickListener = EventSelectHandler(this)
        }
        binding.recycleViewEvent.adapter = eventAdapter
        binding.recycleViewEvent.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1), true))
        binding.toolbar.setOnBackButtonClickListener(EventBackAction(this))
        binding.recycleViewEvent.addOnScrollListener(EventPagingListener(this))
        // The data stream and the error stream share one observer class; only the second argument,
        // 0 or 1, differs between them.
        viewModel.repository.eventShopperListLiveData.observe(this, EventListObserver(this, 0))
        viewModel.repository.errorLiveData.observe(this, EventListObserver(this, 1))

        nextPageModel = NextPageModel()
        ViewUtils.show(binding.loading)
        // id_shopper must hold a decimal number, since toLong throws NumberFormatException for
        // anything else, the empty fallback included.
        viewModel.getEventShopperList(
            idShopper.toLong(),
            nextPageModel
        )
        // Only the bottom padding changes, to 40dp; the other three sides keep the values from the
        // layout.
        binding.recycleViewEvent.setPadding(
            binding.recycleViewEvent.paddingLeft,
            binding.recycleViewEvent.paddingTop,
            binding.recycleViewEvent.paddingRight,
            DimenUtils.dpToPx(40)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the screen started with request code 106 reports RESULT_OK, this one finishes as
        // well; any other result leaves it open.
        if (requestCode == 106 && resultCode == RESULT_OK) finish()
    }
}
