/*
 * Works on the owning CommentDialogFragment's state rather than its own. It checks the position
 * against that fragment's layout manager, then copies the since/after cursor into the fragment's
 * shared nextPage and requests that page.
 */
package app.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ViewUtils

// Loads the next page of comments once the list is scrolled to its end.
class CommentScrollListener(val fragment: CommentDialogFragment) : RecyclerView.OnScrollListener() {
    /**
     * This runs on every scroll step; the layout manager must be a LinearLayoutManager or the cast
     * throws.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = fragment.binding.recycleViewComment.layoutManager!!.childCount
        val totalItemCount =
            fragment.binding.recycleViewComment.layoutManager!!.itemCount
        val firstVisibleItemIndex =
            (fragment.binding.recycleViewComment.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // This triggers when the last item is on screen: for example 5 visible items starting at
        // index 15 with 20 in total gives 20 >= 20.
        if (visibleItemCount + firstVisibleItemIndex >= totalItemCount) {
            // No request is made while the repository reports loading, or before any commentList
            // is held.
            if (fragment.commentList != null && !fragment.viewModel.repository.loading) {
                // Both since and after must be non-empty, so a page without either cursor stops
                // further loading.
                if (!fragment.commentList!!.next?.since.isNullOrEmpty() && !fragment.commentList!!.next?.after.isNullOrEmpty()) {
                    fragment.nextPage.since =
                        fragment.commentList!!.next!!.since
                    fragment.nextPage.after =
                        fragment.commentList!!.next!!.after
                    ViewUtils.show(fragment.binding.loadingBottom)
                    fragment.viewModel.getPromotionComment(
                        fragment.commentId,
                        fragment.nextPage
                    )
                }
            }
        }
    }
}
