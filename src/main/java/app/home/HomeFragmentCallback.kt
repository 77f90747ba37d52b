/*
 * Acts as one of several LiveData observers, or as the pull-to-refresh listener, for HomeFragment,
 * with `type` choosing which result it handles. Each branch casts the emitted value to the type
 * its source emits and writes into the fragment's adapter and shared state: adsList,
 * promotionList, nextPage and homeViewModel.pageIndex. The ads result (type 2) starts the rest of
 * the home screen loading. It resets paging, requests the first promotions page and launches the
 * recommendation, highlight, highlight-article and affiliate flash sale fetches. Promotions (type
 * 4) then replace or extend the list and insert ads at fixed positions, so adsList has to be
 * stored before promotions arrive for ads to appear.
 */
package app.home

import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.glide.dpToPx
import app.ui.widget.invisible
import app.ui.widget.scheduleRecyclerRefresh
import app.ui.widget.show
import app.viewmodel.AffiliateFlashSaleMainFetch
import app.viewmodel.HomeRecommendCoroutine
import app.viewmodel.getHighLight
import app.viewmodel.highLightArticleJob
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.ads.getAdsShuffle
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.home.HighLightResponseModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.model.promotion.Data
import kotlinx.coroutines.launch

// `type` selects which of the fragment's observers this instance acts as
class HomeFragmentCallback(val fragment: HomeFragment, val type: Int) : Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * A pull-to-refresh starts loading again from the promotions fetch.
     */
    override fun onRefresh() {
        fragment.fetchPromotions()
    }

    /**
     * Each cast assumes this instance observes a source of the matching type. A mismatched pairing
     * throws ClassCastException.
     */
    override fun onChanged(it: Any?) {
        when (type) {
            1 -> {
                val data = it as FlashSaleModel
                fragment.hideLoading()
                // A null countdown throws here.
                fragment.homeAdapter!!.setFlashSaleAds(data.data, data.countdown!!)
            }
            2 -> {
                val data = it as List<AdsListResponse>
                fragment.homeAdapter!!.updateAds(data)
                fragment.adsList = data
                fragment.fetchPromotionsAfterAds()
                fragment.binding.recycleViewHome.updatePadding(bottom = 40.dpToPx())
                // An empty NextPageModel has no since/after cursor, so the next type 4 result
                // takes the replace path rather than appending.
                fragment.nextPage = NextPageModel()
                // The first page is tracked as index 0 and pageIndex is then raised to 1, so the
                // next page request reports 1.
                fragment.homeViewModel.pageIndex = 0
                AnalyticsTracker.trackScrollScreen("/", 0)
                fragment.homeViewModel.getPromotionNews(fragment.nextPage)
                fragment.homeViewModel.pageIndex++
                fragment.homeViewModel.scope.launch { HomeRecommendCoroutine(fragment.homeViewModel, 10) }
                fragment.homeViewModel.scope.launch { getHighLight(fragment.homeViewModel) }
                fragment.homeViewModel.scope.launch { highLightArticleJob(fragment.homeViewModel) }
                fragment.adsViewModel.scope.launch { AffiliateFlashSaleMainFetch(fragment.adsViewModel) }
            }
            3 -> {
                // The host activity must be a BaseActivity or this cast fails.
                val error = it as ErrorModel
                fragment.hideLoading()
                (fragment.activity as BaseActivity).showError(error)
            }
            4 -> {
                val nearbyPromotions = it as PromotionListModel
                fragment.hideLoading()
                fragment.promotionList = nearbyPromotions
                // Both cursors empty means this is the first page, which replaces the list. Any
                // cursor means a later page, which is appended.
                if (fragment.nextPage.since.isNullOrEmpty() && fragment.nextPage.after.isNullOrEmpty()) {
                    fragment.homeAdapter!!.updatePromotions(nearbyPromotions.data!!)
                } else {
                    fragment.homeAdapter!!.insertPromotions(nearbyPromotions.data)
                }
                val adPositions = fragment.adPositions
                // Insert an ad item at each configured 1-based position
                if (!fragment.adsList.isNullOrEmpty()) {
                    // Positions are 1-based, so [3, 8] becomes indices 2 and 7. With 5 promotions,
                    // index 2 gets an ad unless it already holds one, index 7 is skipped, and an
                    // index equal to the size would append the ad at the end.
                    for (position in adPositions.map { it - 1 }) {
                        if ((fragment.homeAdapter?.promotions?.size ?: 0) > position) {
                            // A type_ads of null also fails this check, so such an item gets no
                            // ad.
                            if (fragment.homeAdapter?.promotions?.get(position)?.type_ads == false) {
                                fragment.homeAdapter?.setAds(Data(true, fragment.adsList.getAdsShuffle().toMutableList()), position)
                            }
                        } else if ((fragment.homeAdapter?.promotions?.size ?: 0) == position) {
                            fragment.homeAdapter?.setAds(Data(true, fragment.adsList.getAdsShuffle().toMutableList()), position)
                        }
                    }
                }
                if (fragment.homeAdapter!!.itemCount == 0) {
                    fragment.binding.recycleViewHome.invisible()
                } else {
                    fragment.binding.recycleViewHome.show()
                }
                // An empty page drops the bottom padding that the ads branch added.
                if (nearbyPromotions.data.isNullOrEmpty()) {
                    fragment.binding.recycleViewHome.updatePadding(bottom = 0)
                }
            }
            5 -> {
                val nearbyPromotions = it as PromotionListModel
                fragment.hideLoading()
                // Null data is treated as empty. After shuffling, up to four random items are
                // shown, or fewer if fewer came back.
                val item: MutableList<Data> = (nearbyPromotions.data ?: ArrayList()).toMutableList()
                item.shuffle()
                fragment.homeAdapter!!.updateRecommendList(item.take(4))
            }
            6 -> {
                val highLightsPromotions = it as HighLightResponseModel
                fragment.hideLoading()
                // Null highlights clear the section with an empty list.
                fragment.homeAdapter!!.updateHighlight(highLightsPromotions.highlightPositionOne ?: ArrayList())
            }
            7 -> {
                val highLightArticles = it as List<Nothing>?
                fragment.hideLoading()
                fragment.homeAdapter!!.updateHighlightArticle(highLightArticles ?: ArrayList())
            }
            8 -> {
                // Same handling as type 3: stop loading and let the host activity show the error.
                val error = it as ErrorModel
                fragment.hideLoading()
                (fragment.activity as BaseActivity).showError(error)
            }
            else -> {
                // Any type not listed above only schedules a refresh of the home RecyclerView.
                fragment.binding.recycleViewHome.scheduleRecyclerRefresh()
            }
        }
    }
}
