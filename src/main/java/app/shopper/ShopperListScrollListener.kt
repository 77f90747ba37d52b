/*
 * Requests the next page of a shopper's events once the list is scrolled to its end, reusing the
 * fragment's nextPage cursor.
 */
package app.shopper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ViewUtils

class ShopperListScrollListener(val fragment: ShopperEventFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = fragment.binding.recycleViewEvent.layoutManager
        val visibleItemCount = manager!!.childCount
        val totalItemCount = manager.itemCount

        val pastVisibleItems = (fragment.binding.recycleViewEvent.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()
        // The end is reached when visible rows plus the first visible position cover the total: 5
        // visible from position 15 of 20 gives 20 >= 20.
        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
            // No request is made before the first page arrives or while the repository is still
            // loading, so scrolling does not send duplicates.
            if (fragment.eventList != null && !fragment.viewModel.repository.isLoading) {
                // A missing next cursor, or one with a null or empty since or after, stops
                // paging.
                if (!fragment.eventList!!.next?.since.isNullOrEmpty() && !fragment.eventList!!.next?.after.isNullOrEmpty()) {
                    fragment.nextPage.since = fragment.eventList!!.next!!.since
                    fragment.nextPage.after = fragment.eventList!!.next!!.after
                    ViewUtils.show(fragment.binding.loadingBottom)
                    fragment.viewModel.getEventShopperList(fragment.shopperId, fragment.nextPage)
                }
            }
        }
    }
}
