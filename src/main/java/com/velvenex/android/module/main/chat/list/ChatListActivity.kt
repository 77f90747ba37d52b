/*
 * Shows the chat list kept in SerializerRegistry.storeOne. onCreate inflates the binding, builds
 * the adapter and wires click listeners. It then observes the view model's chat list and error
 * message and subscribes to the store. updateEmptyState copies the store's list into the adapter
 * and switches the loading and empty views. The unsubscribe function returned by the store is kept
 * and called in onDestroy. A notification help dialog and a warning banner are shown depending on
 * system notification settings and a stored preference.
 */
package com.velvenex.android.module.main.chat.list

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.ClickDispatcher
import bindings.ChatListBinding
import app.chatlist.ChatListAdapter
import chatlist.ChatListItemClickListener
import app.chatlist.ChatListObserver
import chatlist.CouponListCallbacks
import chatlist.EmptyButtonListener
import chatlist.NotificationListener
import chatlist.ToolbarBackListener
import com.velvenex.android.R
import com.velvenex.android.model.chat.ChatModel
import com.velvenex.android.utility.customview.empty.EmptyView
import com.velvenex.android.utility.customview.loading.CustomLoading
import com.velvenex.android.utility.customview.toolbar.CustomToolBar
import com.velvenex.android.utility.customview.view.CustomTextView
import decoration.SpacingItemDecoration
import app.dialog.NotificationHelpDialogFragment
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import app.glide.DimenUtils
import app.viewmodel.ChatViewModel
import app.ui.widget.ViewUtils
import androidx.viewbinding.ViewBindings

class ChatListActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    // inflates the layout and binds every required child view, failing with the name of the missing one
    val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_chat_list, null, false)
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // names that view; if the toolbar is absent, the chain exits with missingId equal to
        // R.id.toolbar.
        var missingId = R.id.empty
        val empty = ViewBindings.findChildViewById<EmptyView>(view, R.id.empty) as EmptyView?
        if (empty != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<CustomLoading>(view, R.id.loading) as CustomLoading?
            if (loading != null) {
                missingId = R.id.recycle_view_chat
                val recycleView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view_chat) as RecyclerView?
                if (recycleView != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<CustomToolBar>(view, R.id.toolbar) as CustomToolBar?
                    if (toolbar != null) {
                        missingId = R.id.warning_close
                        val warningClose = ViewBindings.findChildViewById<CustomTextView>(view, R.id.warning_close) as CustomTextView?
                        if (warningClose != null) {
                            missingId = R.id.warning_layout
                            val warningLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.warning_layout) as ConstraintLayout?
                            if (warningLayout != null) {
                                // Reached only when all six children were found; the inflated root
                                // itself must be a ConstraintLayout for this cast to succeed.
                                return@lazy ChatListBinding(
                                    view as ConstraintLayout,
                                    empty,
                                    loading,
                                    recycleView,
                                    toolbar,
                                    warningClose,
                                    warningLayout
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name used in the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * With this activity as owner, ViewModelProvider returns the same ChatViewModel across
     * configuration changes; the factory receives the application.
     */
    val viewModel: ChatViewModel by lazy {
        ViewModelProvider(
            this,
            ChatViewModel.ChatViewModelFactory(application)
        ).get(ChatViewModel::class.java)
    }

    //adapter list
    var adapter: ChatListAdapter? = null
    /**
     * Holds the unsubscribe function returned by storeOne.subscribe; it is set in onCreate and
     * invoked in onDestroy.
     */
    var disposable: (() -> Unit)? = null

    /**
     * Hides the loading view, shows the empty view when the store's chatList is null or empty, and
     * passes the list to the adapter.
     */
    fun updateEmptyState() {
        ViewUtils.hide(binding.loading)

        val chatList = SerializerRegistry.storeOne.state.chatList

        if (chatList.isNullOrEmpty()) {
            ViewUtils.show(binding.empty)
        } else {
            ViewUtils.hide(binding.empty)
        }

        adapter?.updateItems(
            SerializerRegistry.storeOne.state.chatList
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clearLightStatusBar()
        // The first access to binding happens here, so a missing child view throws at this point.
        setContentView(binding.root)

        val emptyList = ArrayList<ChatModel>()

        // The adapter is created once per instance with an empty list; updateEmptyState fills it
        // later.
        if (adapter == null) {
            adapter = ChatListAdapter(emptyList)
            adapter?.setItemClickListener(ChatListItemClickListener(this))
        }


        binding.recycleView.adapter = adapter
        // add divider here
        binding.recycleView.addItemDecoration(
            SpacingItemDecoration(
                DimenUtils.dpToPx(1),
                true
            )
        )


        binding.toolbar.setOnBackButtonClickListener(
            ToolbarBackListener(this))
        binding.warningClose.setOnClickListener(ClickDispatcher(this))
        binding.empty.setOnButtonClickListener(
            EmptyButtonListener(this))

        // Both observers use this activity as lifecycle owner and differ only in the int passed: 0
        // for the chat list and 1 for the error message.
        viewModel.repository.chatList.observe(
            this,
            ChatListObserver(this, 0)
        )
        viewModel.repository.errorMessage.observe(
            this,
            ChatListObserver(this, 1)
        )

        // Shown here and hidden again by updateEmptyState at the end of onCreate.
        ViewUtils.show(binding.loading)

        // The confirm callback of the dialog is a NotificationListener bound to this activity.
        if (!ViewUtils.areNotificationsEnabled(this)) {
            val fragmentData = NotificationHelpDialogFragment().apply {
                onConfirmCallback = NotificationListener(this@ChatListActivity)
            }
            val fragmentManager: FragmentManager = supportFragmentManager
            fragmentData.show(
                fragmentManager,
                "tag_notification"
            )
        }

        // The default is true, so the banner stays visible until "show_warning" is stored as
        // false.
        if (SecurePrefs.prefs.getBoolean(
                "show_warning",
                true
            )
        ) {
            ViewUtils.show(binding.warningLayout)
        } else {
            ViewUtils.hide(binding.warningLayout)
        }

        disposable =
            SerializerRegistry.storeOne.subscribe(
                CouponListCallbacks(this)
            )

        // Called after subscribing, so the views reflect the store's current state at once.
        updateEmptyState()
    }

    override fun onDestroy() {
        // Any exception from unsubscribing is swallowed so that super.onDestroy still runs.
        try {
            disposable?.invoke()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }
}
