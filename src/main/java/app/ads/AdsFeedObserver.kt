package app.ads

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvenex.android.base.BaseActivity
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.base.ErrorModel
import common.ShareUtils
import app.ui.widget.ViewUtils

/**
 * Routes one LiveData stream to a fixed adapter row chosen by type and reloads data on swipe
 * refresh.
 */
class AdsFeedObserver(
    private val owner: AdsListFragment,
    private val type: Int
) :
    Observer<Any>, SwipeRefreshLayout.OnRefreshListener {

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
                owner.allProductAds = ArrayList(flashSaleModel.data?.let { ShareUtils.toAdsList(it).take(10) })

                // submit list to flash sale
                val adapter = owner.adapter!!
                val endTime = flashSaleModel.countdown!!
                // Row indices 1, 4, 7 and 10 are fixed, so the adapter must already contain these
                // slots.
                adapter.items[1].value = owner.allProductAds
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
                owner.adsList = ArrayList(adsListModel.data?.let { ShareUtils.toAdsList(it).take(10) })

                val adapter = owner.adapter!!
                adapter.items[4].value = owner.adsList
                adapter.notifyItemChanged(4)
            }

            // 2 trending
            2 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add trending ads to recyclerview
                owner.trendingAds = ArrayList(adsListModel.data?.let { ShareUtils.toAdsList(it).take(10) })

                val adapter = owner.adapter!!
                adapter.items[7].value = owner.trendingAds
                adapter.notifyItemChanged(7)
            }

            // 3 ads special price
            3 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add special price ads to recyclerview
                owner.specialPriceAds = ArrayList(adsListModel.data)

                val adapter = owner.adapter!!
                adapter.items[10].value = owner.specialPriceAds
                adapter.notifyItemChanged(10)
            }

            // 4 best seller
            4 -> {
                val adsListModel = t as AdsListModel

                // remove loading
                owner.hideLoading()

                // add best sale ads to recyclerview
                owner.bestSellerAds = ArrayList(adsListModel.data)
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
                    // Everything after the first 13 rows is dropped, so a refresh replaces the
                    // best sellers instead of appending them.
                    adapter.items = adapter.items.take(13).toMutableList()
                    for (ads in listItem) {
                        adapter.items.add(AdsSectionItem(200, ads))
                    }
                    val size = adapter.items.size
                    // The count passed is the full list size, not the number of items added, e.g.
                    // 13 + 20 = 33 instead of 20.
                    adapter.notifyItemRangeInserted(13, size)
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
                ViewUtils.refresh(owner.binding.recyclerView)
            }
        }
    }

    override fun onRefresh() {
        // Swipe refresh reloads every section.
        owner.loadData()
    }
}
