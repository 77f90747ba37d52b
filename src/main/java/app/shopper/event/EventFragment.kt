/*
 * Builds this screen's view binding by hand, looking up each required child in turn and throwing
 * with the name of the first one it cannot find. The wiring done in onResume (adapter, click,
 * scroll and refresh listeners, and EventsCallback observers created with integer selectors) is
 * tied to the view lifecycle. onDestroyView sets hasMore back to true so that the next view gets
 * its own set. onViewCreated subscribes to storeOne to keep the chat badge and hasNewMessage
 * current. It also subscribes to storeEight, whose changes run ActionRunnable on the UI thread to
 * refresh the ads. The values those subscribe calls return are invoked in onDestroyView.
 */
package app.shopper.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.base.MessageFragment
import databinding.AdapterChatSelectProductBinding
import app.main.listeners.MyEventViewModel
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.AdsViewModel
import app.viewmodel.ChatViewModel
import app.viewmodel.EventViewModel
import androidx.viewbinding.ViewBindings
import app.viewmodel.MainAffiliatesCoroutine
import kotlinx.coroutines.launch
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.utility.customview.SystemUISpaceView
import com.velvenex.android.utility.customview.badge.BadgeView
import com.velvenex.android.utility.customview.empty.EmptyView
import com.velvenex.android.utility.customview.loading.CustomLoading
import com.velvenex.android.utility.customview.view.CustomTextView
import descriptors.SerializerRegistry

/**
 * Fragment listing shopper events and ads. Data loading and listener wiring run from onResume,
 * gated by eventViewModel.hasMore, so they are not repeated on every resume.
 */
class EventFragment : MessageFragment() {

    lateinit var binding: AdapterChatSelectProductBinding
    /**
     * The adapter is kept across view recreation, so onResume reuses an existing one instead of
     * building a new one. ActionRunnable reads it to push ad updates.
     */
    var adapter: EventAdapter? = null
    var eventListModel: EventListModel? = null

    var nextPage = NextPageModel()

    /**
     * Each view model is created lazily on first use, and requireActivity throws if the fragment
     * is not attached at that moment.
     */
    val eventViewModel: EventViewModel by lazy {
        val context = this.requireActivity().application
        val viewModelFactory = EventViewModel.EventViewModelFactory(context)
        ViewModelProvider(this, viewModelFactory).get(EventViewModel::class.java)
    }

    val adsViewModel: AdsViewModel by lazy {
        val context = this.requireActivity().application
        val viewModelFactory = AdsViewModel.Factory(context)
        ViewModelProvider(this, viewModelFactory).get(AdsViewModel::class.java)
    }

    val chatViewModel: ChatViewModel by lazy {
        val context = this.requireActivity().application
        val viewModelFactory = ChatViewModel.ChatViewModelFactory(context)
        // Fetched under the key "eventFragment", so this is a separate ChatViewModel from one
        // requested under the default key from the same owner.
        ViewModelProvider(this, viewModelFactory)["eventFragment", ChatViewModel::class.java]
    }

    private val bookmarkViewModel: MyEventViewModel by lazy {
        // Scoped to the activity, so this instance and its events and hasNewMessage data are
        // shared with anything else that asks the activity's provider for MyEventViewModel.
        ViewModelProvider(requireActivity()).get(MyEventViewModel::class.java)
    }

    private var onChatUpdate: (() -> Unit)? = null
    private var onBadgeUpdate: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_event, container, false)

        // id of the child view being looked up, reported when it is missing
        var missingId = R.id.chat
        val chat = ViewBindings.findChildViewById<BadgeView>(view, R.id.chat) as BadgeView?
        if (chat != null) {
            missingId = R.id.empty
            val empty = ViewBindings.findChildViewById<EmptyView>(view, R.id.empty) as EmptyView?
            if (empty != null) {
                missingId = R.id.ic_logo
                val icLogo = ViewBindings.findChildViewById<CustomTextView>(view, R.id.ic_logo) as CustomTextView?
                if (icLogo != null) {
                    missingId = R.id.loading
                    val loading = ViewBindings.findChildViewById<CustomLoading>(view, R.id.loading) as CustomLoading?
                    if (loading != null) {
                        missingId = R.id.loading_bottom
                        val loadingBottom = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loading_bottom) as ProgressBar?
                        if (loadingBottom != null) {
                            missingId = R.id.recycle_view_event
                            val recycleViewEvent = ViewBindings.findChildViewById<RecyclerView>(view,
                                    R.id.recycle_view_event) as RecyclerView?
                            if (recycleViewEvent != null) {
                                missingId = R.id.status_mock
                                val statusMock = ViewBindings.findChildViewById<SystemUISpaceView>(view,
                                        R.id.status_mock) as SystemUISpaceView?
                                if (statusMock != null) {
                                    missingId = R.id.swipe_refresh_layout
                                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view,
                                            R.id.swipe_refresh_layout) as SwipeRefreshLayout?
                                    if (swipeRefreshLayout != null) {
                                        missingId = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<ConstraintLayout>(view,
                                                R.id.toolbar) as ConstraintLayout?
                                        if (toolbar != null) {
                                            // The root view must be a ConstraintLayout for this
                                            // cast. The binding is stored in the lateinit field
                                            // that onResume and hideLoading read.
                                            binding = AdapterChatSelectProductBinding(view as ConstraintLayout, chat, empty, icLogo,
                                                    loading, loadingBottom, recycleViewEvent, statusMock, swipeRefreshLayout, toolbar)

                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, with missingId still holding the id being searched at
        // that point. For example, if chat and empty exist but ic_logo does not, the message names
        // the resource for ic_logo.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // ask for an update the next time the fragment resumes
        try {
            // If the view model was never created, building it here calls requireActivity, which
            // throws when the fragment is detached. The catch lets onDestroyView continue.
            eventViewModel.hasMore = true
        } catch (ignored: Exception) { }
        super.onDestroyView()

        try {
            // Invokes whatever the two subscribe calls in onViewCreated returned. Both are null if
            // onViewCreated never ran, and the ?. skips them. Any exception is ignored.
            onChatUpdate.let { it?.invoke() }
            onBadgeUpdate.let { it?.invoke() }
        } catch (ignored: Exception) {
        }
    }

    val badgeDays = arrayListOf(2, 7, 13)

    var adsList: List<AdsListResponse> = mutableListOf()

    override fun onResume() {
        super.onResume()

        // The screen view is tracked on every resume, before the hasMore gate.
        AnalyticsTracker.trackScreenView("/shopper_events")

        if (eventViewModel.hasMore) {
            // Cleared at once, so a second resume on the same view does not register listeners and
            // observers again. onDestroyView sets it back.
            eventViewModel.hasMore = false

            // Used only when the adapter is built for the first time, so a new adapter starts from
            // an empty list.
            val dataList  = mutableListOf<EventModel>()

            if (adapter == null) {
                adapter = EventAdapter(dataList).apply {
                    eventClickListener = EventItemClickAction(this@EventFragment)
                    adsVisibilityListener = AdsFavoriteAction(this@EventFragment)
                    eventShareListener = EventShareAction(this@EventFragment)
                    adsShareListener = AdsShareAction(this@EventFragment)
                    adsClickListener = AdsDetailAction(this@EventFragment)
                    adsSlideListener = AdsNotificationAction(this@EventFragment)
                }
            }

            binding.recycleViewEvent.adapter = adapter

            binding.swipeRefreshLayout.setOnRefreshListener(EventsCallback(this, 6))

            binding.chat.setOnClickListener(EventsClickListener.ChatClickListener(this))

            binding.recycleViewEvent.addOnScrollListener(EventsScrollListener(this))

            binding.icLogo.setOnClickListener(EventsClickListener.LogoClickListener(this))

            // Observing with viewLifecycleOwner ties each observer to the current view, so it
            // stops receiving values once that view is destroyed.
            adsViewModel.repository.errorData.observe(viewLifecycleOwner, EventsCallback(this, 1))

            adsViewModel.repository.affiliateList.observe(viewLifecycleOwner, EventsCallback(this, 0))

            eventViewModel.eventListRepository.eventListLiveData.observe(viewLifecycleOwner, EventsCallback(this, 2))

            chatViewModel.repository.chatList.observe(viewLifecycleOwner, EventsCallback(this, 3))

            eventViewModel.eventListRepository.errorLiveData.observe(viewLifecycleOwner, EventsCallback(this, 4))

            chatViewModel.repository.errorMessage.observe(viewLifecycleOwner, EventsCallback(this, 5))

            bookmarkViewModel.events.observe(viewLifecycleOwner, EventsCallback(this, 6))

            // The full-screen loading indicator is shown before loadEvents. hideLoading clears it
            // together with the bottom progress bar and the refresh spinner.
            binding.loading.show()

            loadEvents()
        }
    }

    fun hideLoading() {
        binding.loading.hide()
        binding.loadingBottom.hide()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Starting value for the unread-message fold in onViewCreated.
     */
    private val initialCount = 0

    fun loadEvents() {
        // The launch only constructs MainAffiliatesCoroutine inside adsViewModel.scope, and this
        // call returns nothing to the fragment directly.
        adsViewModel.scope.launch { MainAffiliatesCoroutine(adsViewModel) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onChatUpdate = SerializerRegistry.storeOne.subscribe {
            // Sums buyer.newMsg over storeOne's chat list, counting a missing buyer or a null
            // newMsg as 0. For example, chats with 3, null and 2 give a badge of 5.
            val displayCount = SerializerRegistry.storeOne.state.chatList
                .fold(initialCount) { acc, chatModel ->
                    acc + (chatModel.buyer?.newMsg ?: 0)
                }
            binding.chat.setBadge(displayCount)

            try {
                // hasNewMessage is true whenever the total is above 0. postValue can be called
                // from any thread, and failures are printed rather than thrown.
                bookmarkViewModel.hasNewMessage.postValue(displayCount > 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        onBadgeUpdate = SerializerRegistry.storeEight.subscribe {
            // activity is null when the fragment is detached, and then the refresh is dropped.
            // Otherwise ActionRunnable code 0 runs on the UI thread and passes storeEight's latest
            // ad state to the adapter's ads adapter.
            activity?.runOnUiThread(ActionRunnable(this))
        }
    }
}
