/*
 * A scroll listener that requests the next bookmark page when the list reaches its end. It reads
 * the cursor from the activity's last loaded list model and copies it into the shared page model.
 * It then shows the bottom loader and makes room for it before asking the view model to fetch.
 */
package app.bookmark

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity

class InfiniteScrollListener(private val activity: BookmarkActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only load more once the last item has scrolled into view.
        if (activity.binding.recycleViewBookmark.layoutManager!!.childCount + (activity.binding.recycleViewBookmark.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < activity.binding.recycleViewBookmark.layoutManager!!.itemCount) return
        // Example: 5 attached children starting at position 15 of 20 items gives 5 + 15 = 20,
        // which passes the check above. This line then stops while no list has been loaded or a
        // request is still running, so repeated scroll events do not start duplicate requests.
        if (activity.promotionListModel == null || activity.viewModel.repository.loading) return
        // Both cursor values must be non-empty, and a null next or null field counts as empty, so
        // the last page stops further requests.
        if ((activity.promotionListModel!!.next?.since ?: "").isNotEmpty() && (activity.promotionListModel!!.next?.after ?: "").isNotEmpty()) {
            // getBookmark reads the cursor from pageModel, so both fields must be set before the
            // call below.
            activity.pageModel.since = activity.promotionListModel!!.next!!.since
            activity.pageModel.after = activity.promotionListModel!!.next!!.after
            ViewUtils.show(activity.binding.loadingBottom)
            // Only the bottom padding changes, to 40 dp converted to pixels; the other three sides
            // keep their current values.
            activity.binding.recycleViewBookmark.setPadding(activity.binding.recycleViewBookmark.paddingLeft, activity.binding.recycleViewBookmark.paddingTop, activity.binding.recycleViewBookmark.paddingRight, DimenUtils.dpToPx(40))
            activity.viewModel.getBookmark(activity.pageModel)
        }
    }
}
