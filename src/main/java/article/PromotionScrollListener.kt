/*
 * Requests the next page of articles when the list is scrolled near its end, taking the cursor
 * from the fragment's last loaded promotionList.
 */
package article

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PromotionScrollListener(private val fragment: ArticleListFragment) : RecyclerView.OnScrollListener() {
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		val visibleItemCount =
			fragment.binding.recycleView.layoutManager!!.childCount
		val totalItemCount =
			fragment.binding.recycleView.layoutManager!!.itemCount
		val pastVisibleItems =
			(fragment.binding.recycleView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
		// Example: 5 visible children, last visible position 15 and 20 items give 5 + 15 = 20 ≥
		// 20, so loading starts.
		if (visibleItemCount + pastVisibleItems >= totalItemCount) {
			val actualFragments = fragment
			if (actualFragments.promotionList == null) {
				return
			}
			// Skipped while the repository is loading, so repeated scroll events do not start a
			// second request.
			if (!actualFragments.listViewModel.repository.loading) {
				// Paging continues only when both next-page cursors are non-empty; a null next or
				// null cursor stops paging here.
				if (actualFragments.promotionList!!.next?.since?.isNotEmpty() == true && actualFragments.promotionList!!.next?.after?.isNotEmpty() == true) {
					actualFragments.pageCursor.since = actualFragments.promotionList!!.next!!.since
					actualFragments.pageCursor.after = actualFragments.promotionList!!.next!!.after
					actualFragments.hideBottomLoading()
					actualFragments.listViewModel.getArticle(
						actualFragments.pageType,
						actualFragments.pageCursor
					)
				}
			}
		}
	}
}
