/*
 * Loads the next flash sale page when the list is scrolled near its end. It copies the cursor from
 * the last response into the fragment's nextPage and asks the view model for that page. Nothing
 * happens before a first response or while a load is running.
 */
package app.flashsale

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(val fragment: FlashSaleSpecialFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount: Int = fragment.binding.recycleView.layoutManager!!.childCount
        val totalItemCount: Int = fragment.binding.recycleView.layoutManager!!.itemCount
        // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws.
        val pastVisibleItems: Int = (fragment.binding.recycleView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // For example, last visible position 18 plus 6 children reaches a total of 24, so a load
        // is considered.
        if (pastVisibleItems + visibleItemCount >= totalItemCount) {
            if (fragment.adsListModel != null && !fragment.viewModel.repository.isLoading) {
                // Both cursor fields must be non-empty to continue paging; a null next or a null
                // field stops paging.
                if (!fragment.adsListModel!!.next?.since.isNullOrEmpty() && !fragment.adsListModel!!.next?.after.isNullOrEmpty()) {
                    fragment.nextPage.apply {
                        since = fragment.adsListModel!!.next!!.since
                        after = fragment.adsListModel!!.next!!.after
                    }
                    fragment.hideLoadingMore()
                    fragment.viewModel.getAdsFlashSaleSpecial(fragment.nextPage)
                }
            }
        }
    }
}
