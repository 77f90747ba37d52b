package app.ads

import androidx.lifecycle.Observer
import app.ads.ObjectType as AdsSectionItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseActivity
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.base.ErrorModel
import app.ui.widget.ViewUtils

/**
 * Routes one LiveData stream to a fixed adapter row chosen by type and reloads data on swipe
 * refresh.
 */
class AdsFeedObserver(
    private val owner: AdsListFragment,
    private val type: Int
) :
    Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onChanged(t: Any?) {
        // Each type casts the value to its own model, so a mismatched type and payload throws
        // ClassCastException.
        when (type) {
            // 0 flash sale
            0 -> {
                val flashSaleModel = t as FlashSaleModel
                // remove loading
                owner.hideLoading()

                // add flash sale ads to recyclerview
                owner.allProductAds = ArrayList(flashSaleModel.data?.let { it.toList().take(10) })

                // submit list to flash sale
                val adapter = owner.adapter!!
                val endTime = flashSaleModel.countdown!!
                // Row indices 1, 4, 7 and 10 are fixed, so the adapter must already contain these
                // slots.
                adapter.data[1].any = owner.allProductAds
                adapter.endTime = endTime
                // The timer starts only after the end time is set, so the countdown is drawn with
                // the new value.
                adapter.shouldStartTimer = true
                adapter.notifyItemChanged(1)
            }

            // 1 best sale
            1 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add best sale ads to recyclerview
                owner.adsList = ArrayList(adsListModel.data!!.let { it.toList().take(10) })

                val adapter = owner.adapter!!
                adapter.data[4].any = owner.adsList
                adapter.notifyItemChanged(4)
            }

            // 2 trending
            2 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add trending ads to recyclerview
                owner.trendingAds = ArrayList(adsListModel.data!!.let { it.toList().take(10) })

                val adapter = owner.adapter!!
                adapter.data[7].any = owner.trendingAds
                adapter.notifyItemChanged(7)
            }

            // 3 ads special price
            3 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add special price ads to recyclerview
                owner.specialPriceAds = ArrayList(adsListModel.data!!)

                val adapter = owner.adapter!!
                adapter.data[10].any = owner.specialPriceAds
                adapter.notifyItemChanged(10)
            }

            // 4 best seller
            4 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add best sale ads to recyclerview
                owner.bestSellerAds = ArrayList(adsListModel.data!!)
                owner.adsListModel = adsListModel

                // check next data
                val nSince = owner.nextPage.since!!
                // Empty since and after mean first page; a null value throws.
                val isEmpty = nSince.isEmpty() && owner.nextPage.after!!.isEmpty()

                // check next exist or not
                if (isEmpty) {
                    // first page: keep the first 13 items and append best sellers after them
                    val adapter = owner.adapter!!
                    val listItem = owner.bestSellerAds
                    val oldSize = adapter.data.size
                    // Everything after the first 13 rows is dropped, so a refresh replaces the
                    // best sellers instead of appending them.
                    adapter.data = adapter.data.take(13).toMutableList()
                    for (ads in listItem) {
                        adapter.data.add(AdsSectionItem(200, ads))
                    }
                    val size = adapter.data.size
                    if (oldSize > 13) adapter.notifyItemRangeRemoved(13, oldSize - 13)
                    adapter.notifyItemRangeInserted(13, size - 13)
                } else {
                    // add best seller to recyclerview
                    val adapter = owner.adapter!!
                    // Later pages are appended through insertAds, keeping the rows already shown.
                    adapter.insertAds(owner.bestSellerAds, true)
                }
            }

            // 5 on error
            5 -> {
                val errorModel = t as ErrorModel

                // remove loading
                owner.hideLoading()

                // show error
                val it = owner.activity as BaseActivity
                it.showError(errorModel)
            }

            // refresh state
            else -> {
                ViewUtils.scheduleRecyclerRefresh(owner.binding.recyclerView)
            }
        }
    }

    override fun onRefresh() {
        // Swipe refresh reloads every section.
        owner.loadData()
    }
}
