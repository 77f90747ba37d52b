/*
 * Works on three fields of the brand picker screen: it reads brandPage for the next cursor, then
 * stores that cursor in nextPage and sends it with the current keyword to the view model.
 */
package app.auth

import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity

/**
 * Paging of the brand grid: reaching the end requests the page after the last one received, once.
 */
class BrandListScrollListener(private val activity: SelectBrandAfterLoginActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a downward scroll that cannot go further down counts; dy <= 0 also filters out
        // upward scrolls and the zero-delta call after a layout.
        if (dy <= 0 || recyclerView.canScrollVertically(1)) return
        val next = activity.brandPage?.next ?: return
        // An empty cursor means the last page has been shown.
        if (next.after.isNullOrEmpty()) return
        // Cleared until the requested page arrives, so the request is sent once.
        activity.brandPage = null
        activity.nextPage = next
        activity.showBottomLoading()
        activity.viewModel.getBrandPage(next, activity.keyword)
    }
}
