package app.chat.event

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.module.main.chat.sendOther.ChatSelectEventActivity
import app.ui.widget.show

/**
 * Loads further event pages as the user scrolls near the bottom of the list.
 */
class EventPagingListener(
    private val activity: ChatSelectEventActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Uses the activity's own RecyclerView rather than the one passed in, so this listener
        // must only be attached to that view.
        val visibleItemCount = activity.binding.recycleViewEvent.layoutManager!!.childCount
        val totalItemCount = activity.binding.recycleViewEvent.layoutManager!!.itemCount
        val firstVisibleItemPosition =
            (activity.binding.recycleViewEvent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Request the next page once the end of the list is reached and nothing is loading
        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && activity.eventListModel != null) {
            if (!activity.viewModel.repository.isLoading) {
                // Both paging cursors must be non-empty; an empty since or after means there is no
                // next page. A null next, since or after stops paging too.
                if (!activity.eventListModel!!.next?.since.isNullOrEmpty() && !activity.eventListModel!!.next?.after.isNullOrEmpty()) {
                    activity.nextPageModel.since = activity.eventListModel!!.next!!.since
                    activity.nextPageModel.after = activity.eventListModel!!.next!!.after
                    activity.binding.loadingBottom.show()
                    // The loading flag checked above stops a second request while this one is in
                    // flight.
                    activity.viewModel.getEventShopperList(activity.idShopper.toLong(), activity.nextPageModel)
                }
            }
        }
    }
}
