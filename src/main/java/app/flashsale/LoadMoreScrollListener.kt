/*
 * Triggers the next flash-sale page for FlashSaleFragment when the list is scrolled near its end.
 */
package app.flashsale

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val flashSaleFragment: FlashSaleFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val endIsVisible = flashSaleFragment.binding.recycleView.layoutManager!!.childCount
        val totalItemCount = flashSaleFragment.binding.recycleView.layoutManager!!.itemCount
        val firstVisibleItem =
            (flashSaleFragment.binding.recycleView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // The last visible position plus the visible child count must reach the item total. For
        // example, 17 + 3 >= 20 triggers a request.
        if (firstVisibleItem + endIsVisible >= totalItemCount) {
            if (flashSaleFragment.adsListModel != null && !flashSaleFragment.viewModel.repository.isLoading) {
                // Both cursor parts from the last page are required; a missing or empty one stops
                // paging.
                if (!flashSaleFragment.adsListModel!!.next?.since.isNullOrEmpty() &&
                    !flashSaleFragment.adsListModel!!.next?.after.isNullOrEmpty()) {
                    flashSaleFragment.nextPage.since = flashSaleFragment.adsListModel!!.next!!.since
                    flashSaleFragment.nextPage.after = flashSaleFragment.adsListModel!!.next!!.after

                    flashSaleFragment.showBottomLoading()
                    // Stores the cursor before requesting so the data observer appends rather than
                    // replaces. menuModel must be non-null.
                    flashSaleFragment.viewModel.getAdsFlashSaleTime(flashSaleFragment.nextPage, flashSaleFragment.menuModel!!)
                }
            }
        }
    }
}
