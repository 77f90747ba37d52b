/*
 * Requests the next page of history orders when the fragment's list is scrolled to its end, using
 * the paging cursors from the fragment's last response.
 */
package app.history.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(private val fragment: HistoryQuotationFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = fragment.binding.recycleView.layoutManager!!.childCount
        val totalItemCount: Int = fragment.binding.recycleView.layoutManager!!.itemCount
        val firstVisibleItemPosition = (fragment.binding.recycleView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Request the next page once the end of the list is reached
        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
            // Skips while the repository is loading, so a burst of scroll events does not send
            // repeated requests.
            if (fragment.orderListResponse != null && !fragment.orderViewModel.repository.loading) {
                // since and after must both be non-empty; if either is missing, no further page is
                // requested.
                if (!fragment.orderListResponse!!.next?.since.isNullOrEmpty()
                    && !fragment.orderListResponse!!.next?.after.isNullOrEmpty()
                ) {
                    // Mutates the fragment's own nextPage, so its cursor matches the page just
                    // requested.
                    fragment.nextPage.since = fragment.orderListResponse!!.next!!.since
                    fragment.nextPage.after = fragment.orderListResponse!!.next!!.after
                    fragment.showBottomLoading()
                    fragment.orderViewModel.navigateToNextPage(fragment.pageType, fragment.nextPage)
                }
            }
        }
    }


}
