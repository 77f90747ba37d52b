/*
 * Acts for the fragment as both pull-to-refresh listener and observer. Kind 1 treats each value as
 * an ad list page, and any other kind treats it as an error. A page arriving while nextPage has no
 * cursor replaces the adapter's items; otherwise it is appended. The empty view shows when only
 * the header row remains.
 */
package app.flashsale

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.base.ErrorModel
import app.ui.widget.hide
import app.ui.widget.show

class AdsListObserver(val owner: FlashSaleSpecialFragment, val kind: Int) : SwipeRefreshLayout.OnRefreshListener,
    Observer<Any> {
    override fun onRefresh() {
        owner.reload()
    }

    override fun onChanged(response: Any) {
        when (kind) {
            1 -> {
                response as (AdsListModel)
                owner.finishLoading()
                owner.adsListModel = response
                // Empty since and after mean the first page was requested.
                if ((owner.nextPage.since.isNullOrEmpty() && owner.nextPage.after.isNullOrEmpty())) {
                    owner.adapter!!.setItems(
                        response.data!!,
                        0L
                    )
                    owner.binding.recycleView.show()
                } else {
                    owner.adapter!!.appendItems(response.data)
                }

                // A count of 1 is the header alone, so no ads are loaded.
                if (owner.adapter!!.itemCount == 1) {
                    owner.binding.empty.show()
                    owner.binding.recycleView.hide()
                } else {
                    owner.binding.empty.hide()
                    owner.binding.recycleView.show()
                }
            }
            else -> {
                // Other kinds must deliver an ErrorModel, and the host activity must be a
                // BaseActivity, or the casts throw.
                response as (ErrorModel)
                owner.finishLoading()
                (owner.activity as BaseActivity).showError(response)
            }
        }
    }
}
