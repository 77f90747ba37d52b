package app.ads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.module.ads.SearchAdsActivity

/**
 * Triggers the next search page once the last visible row reaches the end of the list, but only
 * when no load is running and the response carries both cursor values.
 */
class SearchAdsScrollListener(private val activity: SearchAdsActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // init var
        val visibleItemCount = activity.binding.recyclerView.layoutManager!!.childCount
        val firstVisibleItemPosition =
            (activity.binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val totalItemCount = activity.binding.recyclerView.layoutManager!!.itemCount

        // check load next page or not
        val shouldLoadNext = visibleItemCount + firstVisibleItemPosition >= totalItemCount
        if (shouldLoadNext) {
            // check null ads list model
            if (activity.adsListModel != null) {
                // get loading state
                val isLoading = activity.viewModel.repository.isLoading

                // ignore case loading
                if (!isLoading) {
                    // check next data
                    val nSince = activity.adsListModel!!.next?.since
                    // Both since and after must be non-empty; a null next, since or after stops
                    // paging.
                    val nextExist = !nSince.isNullOrEmpty() && !activity.adsListModel!!.next?.after.isNullOrEmpty()

                    // check next exist or not
                    if (nextExist) {
                        // show loading bottom
                        activity.showLoadingBottom()

                        // set since, after value
                        activity.nextPage.since = activity.adsListModel!!.next!!.since
                        // The cursor is copied into nextPage before the search call, so the
                        // request carries the new values.
                        activity.nextPage.after = activity.adsListModel!!.next!!.after

                        // load next page data
                        activity.viewModel.search(activity.keyword, activity.nextPage)
                    }
                }
            }
        }
    }
}
