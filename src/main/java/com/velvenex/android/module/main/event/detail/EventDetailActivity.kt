/*
 * Shows one event's details, identified by an id passed in the launch intent. onCreate sends users
 * with no token, or anonymous users, to login. Otherwise it binds the layout and wires the toolbar
 * actions. It hooks the EventViewModel repository's event and error LiveData to
 * EventDetailObserver and asks the view model to load the id. onResume reports the same id to
 * analytics each time the screen comes to the front.
 */
package com.velvenex.android.module.main.event.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.event.BackPressAction
import app.event.EventDetailAdapter
import app.event.EventDetailObserver
import app.event.OpenStepDialogAction
import app.prefs.SecurePrefs
import app.ui.widget.show
import app.viewmodel.EventViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.utility.customview.loading.CustomLoading
import com.velvenex.android.utility.customview.toolbar.CustomToolBar
import ui.binding.ToolbarRecyclerLoadingBinding

class EventDetailActivity : BaseActivity() {

    /**
     * missingId is advanced before each lookup, so the exception names the first view that is
     * absent. The lookups run in the order loading, recycle_view_event, toolbar; the binding is
     * built only when all three exist.
     */
    val binding: ToolbarRecyclerLoadingBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_event_detail, null, false)
        var missingId = R.id.loading
        val loading = ViewBindings.findChildViewById<CustomLoading>(view, R.id.loading)
        if (loading != null) {
            missingId = R.id.recycle_view_event
            val recycleView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycle_view_event)
            if (recycleView != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<CustomToolBar>(view, R.id.toolbar)
                if (toolbar != null) {
                    return@lazy ToolbarRecyclerLoadingBinding(view as ConstraintLayout, loading, recycleView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The view model is created through its factory and scoped to this activity, so it survives
     * configuration changes.
     */
    val viewModel: EventViewModel by lazy {
        ViewModelProvider(
            this,
            EventViewModel.EventViewModelFactory(application)
        ).get(EventViewModel::class.java)
    }

    @JvmField var presenter: EventDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val token = SecurePrefs.getString("token")
        // An empty or absent token, or an anonymous user type, sends the user to login in a fresh
        // task, and this screen finishes without loading anything.
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            startActivity(
                Intent(this, LoginActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
            // Returning right after finish() skips the content view, the observers and the load,
            // so nothing is bound for a user who is being redirected.
            finish()
            return
        }
        clearLightStatusBar()
        setContentView(binding.root)
        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this))
        binding.toolbar.setOnToolbarRightClickListener(OpenStepDialogAction(this))
        // Both LiveData feed EventDetailObserver, and the second argument tells the two
        // registrations apart: 0 for event data, 1 for errors.
        viewModel.eventListRepository.eventLiveData.observe(this, EventDetailObserver(this, 0))
        viewModel.eventListRepository.errorLiveData.observe(this, EventDetailObserver(this, 1))

        // Without an item_id extra, no detail request is made and the loading view is never shown.
        intent.getStringExtra(ITEM)?.let {
            viewModel.loadEventDetail(it)
            binding.loading.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, so views are tracked
        // each time. For example, an id of "abc" is sent as screen "/s/abc" and as a coupon view
        // with "abc".
        intent.getStringExtra(ITEM)?.let {
            AnalyticsTracker.trackScreenView("/s/$it")
            AnalyticsTracker.trackCouponView(
                AppContext.context.getString(R.string.adjust_event_shopper_view_post),
                it
            )
        }
    }

    companion object {

        private const val ITEM = "item_id"

        const val DEFAULT_INT = 0

        /**
         * Stores the id under "item_id", the key that onCreate and onResume read back.
         */
        @JvmStatic
        fun start(context: Context, id: String) {
            val starter = Intent(context, EventDetailActivity::class.java)
                .putExtra(ITEM, id)
            context.startActivity(starter)
        }
    }
}
