/*
 * Handles the events screen's observed values and swipe-to-refresh, with one instance per kind:
 * ads list, errors, an event page, the chat list, or a scroll reset. The ads list arriving
 * restarts paging and requests the first event page. Each event page then replaces or extends the
 * adapter list before ad items are spliced in at the badgeDays positions.
 */
package app.shopper.event

import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import chat.state.refreshMessage
import app.glide.DimenUtils
import descriptors.SerializerRegistry
import app.ui.widget.hide
import app.ui.widget.scheduleRecyclerRefresh
import app.ui.widget.show
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.getAdsShuffle
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.chat.ChatListModel
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.EventModel
import java.util.ArrayList

// kind selects which observed value this instance handles
internal class EventsCallback(
    private val fragment: EventFragment,
    private val kind: Int,
) : Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.loadEvents()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null ads list becomes an empty list, which later turns off ad insertion in the
                // event-page branch.
                fragment.adsList = (value as List<AdsListResponse>?) ?: ArrayList()
                fragment.binding.recycleViewEvent.updatePadding(
                    bottom = DimenUtils.dpToPx(40),
                )
                // Paging restarts from a fresh NextPageModel and a zero counter. The first load is
                // reported as scroll 0, and the counter then reaches 1 for the scroll listener.
                fragment.nextPage = NextPageModel()
                fragment.eventViewModel.requested = 0
                AnalyticsTracker.trackScrollScreen(
                    "/shopper_events",
                    0
                )
                fragment.eventViewModel.loadEventList(fragment.nextPage)
                fragment.eventViewModel.requested++
            }

            1, 4, 5 -> {
                // Kinds 1, 4 and 5 all carry an ErrorModel. The host activity must be a
                // BaseActivity or the cast throws.
                val error = value as ErrorModel
                fragment.hideLoading()
                (fragment.activity as BaseActivity).showError(error)
            }

            2 -> {
                val eventList = value as EventListModel
                fragment.hideLoading()
                fragment.eventListModel = eventList
                // Empty since and after cursors mark a first page, which replaces the adapter
                // list; any other cursor appends the page.
                if (fragment.nextPage.since!!.isEmpty() &&
                    fragment.nextPage.after!!.isEmpty()
                ) {
                    fragment.adapter!!.events = eventList.data!!.toMutableList()
                    fragment.adapter!!.notifyDataSetChanged()
                } else {
                    fragment.adapter!!.addEvents(eventList.data)
                }
                val badgeDays = fragment.badgeDays
                if (!fragment.adsList.isNullOrEmpty()) {
                    // Insert an ad item at each configured (1-based) position
                    for (i in badgeDays.map { it - 1 }) {
                        // Example: badgeDays [3, 7] with six events gives indices 2 and 6. An ad
                        // goes in at 2, making seven items, and index 6 then holds a non-ad, so a
                        // second ad goes there. Earlier inserts shift later items, and the
                        // type_ads check stops a slot already holding an ad from getting another
                        // on a later page.
                        if ((fragment.adapter?.events?.size ?: 0) > i) {
                            if (fragment.adapter?.events?.get(i)?.type_ads == false) {
                                val adapter = fragment.adapter ?: continue
                                adapter.events.add(
                                    i, EventModel(
                                        type_ads = true,
                                        ads = fragment.adsList.getAdsShuffle()
                                    )
                                )
                                adapter.notifyItemRangeInserted(i, 1)
                            }
                        } else if ((fragment.adapter?.events?.size ?: 0) == i) {
                            // An index exactly equal to the list size appends the ad at the end.
                            // Larger indices are skipped until more events arrive.
                            val adapter = fragment.adapter ?: continue
                            adapter.events.add(
                                i, EventModel(
                                    type_ads = true,
                                    ads = fragment.adsList.getAdsShuffle()
                                )
                            )
                            adapter.notifyItemRangeInserted(i, 1)
                        }
                    }
                }
                // The empty view shows only when the adapter has no items at all, ads included.
                if (fragment.adapter!!.itemCount == 0) {
                    fragment.binding.empty.show()
                    fragment.binding.recycleViewEvent.hide()
                } else {
                    fragment.binding.empty.hide()
                    fragment.binding.recycleViewEvent.show()
                }
                // A page with no events drops the 40 dp bottom padding set when the ads list
                // arrived.
                if (eventList.data.isNullOrEmpty()) {
                    fragment.binding.recycleViewEvent.updatePadding(bottom = 0)
                }
            }
            3 -> {
                val data = value as ChatListModel
                val chats = data.chats
                SerializerRegistry.storeOne.dispatch(refreshMessage(chats ?: ArrayList()))
                // The room subscription happens only when the response carries a subscribe_id.
                if (data.subscribe_id != null) {
                    fragment.chatViewModel.subscribeListRoom(data.subscribe_id!!)
                }
            }

            else -> {
                // Any kind not listed above scrolls the event list back to the top.
                fragment.binding.recycleViewEvent.scheduleRecyclerRefresh()
            }
        }
    }
}
