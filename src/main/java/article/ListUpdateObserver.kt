/*
 * Serves as the list fragment's pull-to-refresh listener and as a LiveData observer. The eventType
 * fixed at construction decides how each emitted value is read: 1 for a loaded page, 2 for an
 * error, anything else for a page-type string.
 */
package article

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.widget.ViewUtils
import app.base.BaseActivity
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.nearby.PromotionListModel

/** Refresh listener and observer for the article list fragment */
internal class ListUpdateObserver(private val fragment: ArticleListFragment, private val eventType: Int) :
    SwipeRefreshLayout.OnRefreshListener, Observer<Any?> {
    /**
     * A pull-to-refresh gesture simply asks the fragment to reload its list.
     */
    override fun onRefresh() {
        fragment.reloadList()
    }

    override fun onChanged(value: Any?) {
        // The cast in each branch assumes the observed LiveData emits the matching type, so a
        // mismatched value throws ClassCastException.
        when (eventType) {
            1 -> {
                val data = value as PromotionListModel
                fragment.showContent()
                fragment.promotionList = data
                val cursor = fragment.pageCursor
                // When both cursors are empty, this is the first page and replaces the adapter's
                // items. Otherwise the page is appended.
                if (cursor.since.isNullOrEmpty() && cursor.after.isNullOrEmpty()) {
                    fragment.adapter!!.setItems(data.data!!)
                    ViewUtils.show(fragment.binding.recycleView)
                } else {
                    fragment.adapter!!.addItems(data.data)
                }
                // The empty view is chosen from the adapter's total count after the update, not
                // from the size of this page.
                if (fragment.adapter!!.getItemCount() == 0) {
                    ViewUtils.show(fragment.binding.empty)
                    ViewUtils.hide(fragment.binding.recycleView)
                } else {
                    ViewUtils.hide(fragment.binding.empty)
                    ViewUtils.show(fragment.binding.recycleView)
                }
            }
            2 -> {
                val data = value as ErrorModel
                // The loading state is cleared before the hosting activity, assumed to be a
                // BaseActivity, shows the error.
                fragment.showContent()
                (fragment.activity as BaseActivity).showError(data)
            }
            else -> {
                val data = value as String
                // The list is re-shown only when the emitted string equals this fragment's own
                // page type.
                if (fragment.pageType == data) {
                    ViewUtils.show(fragment.binding.recycleView)
                }
            }
        }
    }
}
