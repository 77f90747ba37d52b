/*
 * Builds a form for one event item and lists the shoppers passed in the launch intent, leaving out
 * the member who is currently signed in. Three repository LiveData from ChatViewModel (room
 * created, message sent, error) go to EventFormObserver. The adapter's clicks go to
 * ShowCreditDialogAction and its submit goes to ShopperPickedAction. Callers are expected to use
 * launch, which puts the item and shopper extras that onCreate requires.
 */
package com.velvenex.android.module.main.event.form

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.base.BaseActivity
import app.base.SessionState
import app.event2.BackPressAction
import app.event2.EventFormAdapter
import app.event2.EventFormObserver
import app.event2.ShopperPickedAction
import app.event2.ShowCreditDialogAction
import app.glide.DimenUtils
import app.ui.widget.hide
import app.viewmodel.ChatViewModel
import app.viewmodel.EventViewModel
import com.velvenex.android.R
import com.velvenex.android.model.event.EventBrand
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventShoppers
import com.velvenex.android.utility.customview.loading.CustomLoading
import com.velvenex.android.utility.customview.toolbar.CustomToolBar
import decoration.SpacingItemDecoration
import ui.binding.ListLoadingBinding

class EventFormActivity : BaseActivity() {

    /**
     * Views are checked in the order loading, recycle_view_event, toolbar. missingId always names
     * the first one that is absent, and the NullPointerException reports it.
     */
    val binding: ListLoadingBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_event_form, null, false)
        var missingId = R.id.loading
        val loading = ViewBindings.findChildViewById<CustomLoading>(view, R.id.loading)
        if (loading != null) {
            missingId = R.id.recycle_view_event
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view_event)
            if (recyclerView != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<CustomToolBar>(view, R.id.toolbar)
                if (toolbar != null) {
                    return@lazy ListLoadingBinding(view as ConstraintLayout, loading, recyclerView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The ChatViewModel supplies the room and message LiveData observed in onCreate.
     * eventViewModel is declared here but never read in this class.
     */
    val formViewModel: ChatViewModel by lazy {
        ViewModelProvider(
            this,
            ChatViewModel.ChatViewModelFactory(application)
        ).get(ChatViewModel::class.java)
    }

    val eventViewModel: EventViewModel by lazy {
        ViewModelProvider(
            this,
            EventViewModel.EventViewModelFactory(application)
        ).get(EventViewModel::class.java)
    }

    var adapter: EventFormAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this))

        // The integers 0, 1 and 2 distinguish the three observed streams inside EventFormObserver.
        formViewModel.repository.createdRoom.observe(this, EventFormObserver(this, 0))
        formViewModel.repository.sendMessageChat.observe(this, EventFormObserver(this, 1))
        formViewModel.repository.errorMessage.observe(this, EventFormObserver(this, 2))

        // Both extras are force-unwrapped, so starting this activity without them, other than
        // through launch, throws a NullPointerException.
        val item = intent.getParcelableExtra<EventItem>(ITEM)!!
        val shoppers = intent
            .getParcelableArrayListExtra<EventShoppers>(ITEM_SHOPPER)!!
            .toList()
        // The adapter and its listeners are only created when none exists, so an adapter that is
        // already set is kept.
        if (adapter == null) {
            // The current member is left out of the shopper list
            val list = shoppers
                .filter { it.id != SessionState.currentMember?.id }
                .toMutableList()
            // If filtering leaves no shoppers, one blank EventShoppers is added and the adapter
            // gets true. For example, a list holding only the current member becomes
            // [EventShoppers()] with true; two other shoppers give false.
            if (list.isEmpty()) {
                list.add(EventShoppers())
                adapter = EventFormAdapter(item, list, true)
            } else {
                adapter = EventFormAdapter(item, list, false)
            }
            adapter!!.shopperClickListener = ShowCreditDialogAction(this)
            adapter!!.submitListener = ShopperPickedAction(this)
        }
        binding.recyclerView.adapter = adapter
        // A 16dp gap, converted to pixels, is added between items. The decoration is added once
        // per onCreate call.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(16)))
    }

    /**
     * Overrides the base hook so that it hides this screen's loading view.
     */
    override fun hideLoading() {
        binding.loading.hide()
    }

    companion object {
        private const val EVENT = "event_id"
        private const val EVENT_TITLE = "event_title"
        private const val ITEM = "item"
        private const val ITEM_SHOPPER = "item_shopper"
        private const val EVENT_BRAND = "event_brand"

        const val DEFAULT_INT = 0

        /**
         * Only ITEM and ITEM_SHOPPER are read back by onCreate. EVENT, EVENT_TITLE and EVENT_BRAND
         * are stored but not read in this class. Shoppers are copied into an ArrayList because
         * putParcelableArrayListExtra requires one.
         */
        @JvmStatic
        fun launch(
            context: Context,
            item: EventItem,
            shoppers: List<EventShoppers>,
            eventId: String,
            eventTitle: String,
            brand: EventBrand?
        ) {
            val starter = Intent(context, EventFormActivity::class.java)
                .putExtra(ITEM, item)
                .putExtra(EVENT, eventId)
                .putExtra(EVENT_TITLE, eventTitle)
                .putParcelableArrayListExtra(
                    ITEM_SHOPPER,
                    ArrayList(shoppers)
                )
                .putExtra(EVENT_BRAND, brand)
            context.startActivity(starter)
        }
    }
}
