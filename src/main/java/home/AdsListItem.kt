/*
 * One observer class serves both of the search screen's streams and is chosen by type. Results
 * either replace or extend the adapter's list, depending on the paging cursors the activity holds,
 * and then toggle the empty view. Both paths first hide the main and bottom loading views.
 */
package home

import androidx.lifecycle.Observer
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.module.main.home.SearchActivity

/**
 * Observer for the search screen: type 0 takes a page of results, any other type an error.
 */
class AdsListItem(private val activity: SearchActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A value of the other kind here throws ClassCastException, so type must match the
                // stream being observed.
                val model = value as PromotionListModel
                ViewUtils.hide(activity.binding.loading)
                activity.hideBottomLoading()
                activity.promotionListModel = model
                // The search adapter must be set before results arrive, or this throws.
                val adapter = activity.searchAdapter!!
                // Without paging cursors this is a first page, which replaces the list.
                if (activity.nextPageModel.since.isNullOrEmpty() && activity.nextPageModel.after.isNullOrEmpty()) {
                    adapter.setItems(model.data ?: ArrayList())
                } else {
                    adapter.addItems(model.data)
                }
                // The count is taken after merging, so an empty later page keeps earlier results
                // shown.
                if (adapter.itemCount == 0) {
                    ViewUtils.show(activity.binding.empty)
                    ViewUtils.hide(activity.binding.recycleView)
                } else {
                    ViewUtils.hide(activity.binding.empty)
                    ViewUtils.show(activity.binding.recycleView)
                }
                // An empty page means no more pages, so the room kept for the bottom loader goes.
                if (model.data.isNullOrEmpty()) {
                    val list = activity.binding.recycleView
                    list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, DimenUtils.dpToPx(0))
                }
            }
            else -> {
                val error = value as ErrorModel
                ViewUtils.hide(activity.binding.loading)
                activity.hideBottomLoading()
                activity.showError(error)
            }
        }
    }
}
