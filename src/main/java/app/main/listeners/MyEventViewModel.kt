package app.main.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker

/**
 * Activity-scoped state shared by MainActivity and its tab fragments.
 */
class MyEventViewModel : ViewModel() {
    /** True while a chat has unread messages; drives the event tab badge. */
    val hasNewMessage = MutableLiveData<Boolean>()

    /** A bottom navigation menu id to switch to; MainActivity selects that tab. */
    val pageChange = MutableLiveData<Int>()

    /** The menu id of a tab that was selected again; the tabs scroll back to their top. */
    val events = MutableLiveData<Int>()

    /** Analytics for the tab screens. */
    val trackingHelper = AnalyticsTracker
}
