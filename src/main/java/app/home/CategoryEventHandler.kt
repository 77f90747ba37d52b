/*
 * Each instance serves one role, fixed by type: type 1 merges a promotion page into the category
 * list, and any other type shows an error. Both paths end the refresh spinner through
 * onRefreshFinished before anything else.
 */
package app.home

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.widget.ViewUtils
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.module.main.home.CategoryActivity

/**
 * Pull-to-refresh listener and observer of the category screen: type 1 takes a page of
 * promotions, type 2 an error; refreshing reloads from the first page.
 */
class CategoryEventHandler(private val activity: CategoryActivity, private val type: Int) :
    SwipeRefreshLayout.OnRefreshListener, Observer<Any?> {

    override fun onRefresh() {
        activity.reload()
    }

    override fun onChanged(value: Any?) {
        when (type) {
            1 -> {
                // The value must match the type given at construction; a null or a value of
                // another class fails this cast.
                val model = value as PromotionListModel
                activity.onRefreshFinished()
                activity.promotions = model
                val adapter = activity.adapter!!
                // Without paging cursors this is a first page, which replaces the list.
                if (activity.nextPage.since.isNullOrEmpty() && activity.nextPage.after.isNullOrEmpty()) {
                    // A null data list is shown as an empty list, which then reveals the empty
                    // view.
                    adapter.setItems(model.data ?: ArrayList())
                } else {
                    adapter.addItems(model.data)
                }
                // Decided on the adapter's total after the merge, so an empty later page still
                // keeps the list shown.
                if (adapter.itemCount == 0) {
                    ViewUtils.show(activity.binding.empty)
                    ViewUtils.hide(activity.binding.recycleView)
                } else {
                    ViewUtils.hide(activity.binding.empty)
                    ViewUtils.show(activity.binding.recycleView)
                }
            }
            else -> {
                val error = value as ErrorModel
                activity.onRefreshFinished()
                activity.showError(error)
            }
        }
    }
}
