/*
 * Feeds flash-sale list results and errors into FlashSaleFragment, and turns swipe-to-refresh into
 * a first-page load. The type given at construction fixes how each emission is cast: 0 means an
 * AdsListModel page, and any other value means an ErrorModel. A page either replaces or extends
 * the adapter's items, depending on whether the fragment's nextPage cursor is still empty. The
 * empty view and the list are then toggled from the adapter's resulting item count.
 */
package app.flashsale

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.base.ErrorModel
import app.ui.widget.gone
import app.ui.widget.show

class FlashSaleDataObserver(
    val flashSaleFragment: FlashSaleFragment,
    val type: Int
) : Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        flashSaleFragment.loadFirstPage()
    }

    /**
     * The cast depends on type, so an observer built with the wrong type for its LiveData throws
     * ClassCastException.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val model = it as AdsListModel
                flashSaleFragment.onRefreshDone()
                flashSaleFragment.adsListModel = model
                // Empty since and after mean this is the first page. In that case the list is
                // replaced and the header mode is reset; otherwise the page is appended.
                if (flashSaleFragment.nextPage.since!!.isEmpty() &&
                    flashSaleFragment.nextPage.after!!.isEmpty()
                ) {
                    flashSaleFragment.adapter!!.apply {
                        // "before" and any unknown value both map to the soon mode, and only "now"
                        // selects the now mode.
                        listType = when {
                            model.flash_sale_time == "before" -> "type_flash_sale_soon"
                            model.flash_sale_time == "now" -> "type_flash_sale_now"
                            else -> "type_flash_sale_soon"
                        }
                        // Position 0 is redrawn so it shows the new listType.
                        notifyItemChanged(0)
                        setItems(
                            model.data!!,
                            model.countdown ?: 0L
                        )
                    }
                    flashSaleFragment.binding.recycleView.show()
                } else {
                    flashSaleFragment.adapter!!.appendItems(model.data)
                }
                // A count of exactly one is treated as empty, so the position-0 row alone shows
                // the empty view.
                if (flashSaleFragment.adapter!!.itemCount == 1) {
                    flashSaleFragment.binding.empty.show()
                    flashSaleFragment.binding.recycleView.gone()
                } else {
                    flashSaleFragment.binding.empty.gone()
                    flashSaleFragment.binding.recycleView.show()
                }
            }
            else -> {
                val model = it as ErrorModel
                flashSaleFragment.onRefreshDone()
                (flashSaleFragment.activity as BaseActivity).showError(model)
            }
        }
    }
}
