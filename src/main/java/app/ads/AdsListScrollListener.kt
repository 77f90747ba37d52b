/*
 * Infinite-scroll listener for the grouped ads list. Once the end of the loaded items is on screen
 * and no request is in flight, it copies the model's next cursors into nextPage. It then shows the
 * bottom loader and calls loadAds for the same page.
 */
package app.ads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.module.ads.AdsListByGroupActivity

class AdsListScrollListener(private val activity: AdsListByGroupActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        with(activity) {
            val visibleItemCount = binding.recyclerView.layoutManager!!.childCount
            val totalItemCount: Int = binding.recyclerView.layoutManager!!.itemCount
            // The layout manager must be a LinearLayoutManager, or this cast throws.
            val firstVisibleItemPosition =
                (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // Example: 5 children plus a last visible position of 17 gives 22, which is at least
            // 20 items, so paging may start.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && !viewModel.repository.isLoading) {
                adsListModel?.let {
                    // Both cursors must be non-empty; a null next, since or after stops paging.
                    if (!it.next?.since.isNullOrEmpty() && !adsListModel?.next?.after.isNullOrEmpty()) {
                        nextPage.since = adsListModel?.next!!.since
                        nextPage.after = adsListModel?.next!!.after
                        showLoadingBottom()
                        loadAds(page, nextPage)
                    }
                }
            }
        }
    }

}
