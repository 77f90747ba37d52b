/*
 * Scroll callback for the ads list fragment that reads counts from the fragment's own list. At the
 * end of the list, it copies the next-page cursors from the last loaded model into nextPage and
 * asks the ads view model for that page.
 */
package app.ads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next page when the list is scrolled to its end, and hides the bottom loader otherwise.
 */
class AdsListFragmentScrollListener(private val fragment: AdsListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The counts come from the fragment's list rather than the recyclerView argument; the !!
        // and the cast throw if that list has no LinearLayoutManager.
        val visibleItemCount = (fragment.binding.recyclerView as RecyclerView).layoutManager!!.childCount
        val totalItemCount = (fragment.binding.recyclerView as RecyclerView).layoutManager!!.itemCount
        val pastVisibleItems =
            ((fragment.binding.recyclerView as RecyclerView).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Not at the end yet, e.g. 5 visible + 10 past = 15 < 20 total, so hide the loader and
        // stop.
        if (visibleItemCount + pastVisibleItems < totalItemCount) {
            fragment.hideBottomLoading()
            return
        }
        // At the end of the list: request the next page when a cursor is available and nothing is loading.
        if (fragment.adsListModel != null && !fragment.adsViewModel.repository.isLoading) {
            // Both since and after must be non-empty; if either is missing, no request is made and
            // the loader keeps its current state.
            if (!fragment.adsListModel!!.next?.since.isNullOrEmpty() && !fragment.adsListModel!!.next?.after.isNullOrEmpty()
            ) {
                // The loader is shown before the request, and the cursors are copied into nextPage
                // before getAdsAll reads them.
                fragment.showBottomLoading()
                fragment.nextPage.since = fragment.adsListModel!!.next!!.since
                fragment.nextPage.after = fragment.adsListModel!!.next!!.after
                fragment.adsViewModel.getAdsAll(fragment.nextPage)
            }
        }
    }
}
