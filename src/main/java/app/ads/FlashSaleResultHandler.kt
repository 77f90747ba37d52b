/*
 * Lets the fragment handle a flash-sale ad click, then tracks that click under the
 * "/promotion_online/flashsale" page path, passing isAff to both calls.
 */
package app.ads

import com.velvenex.android.model.ads.AdsListResponse

class FlashSaleResultHandler(
    private val fragment: AdsListFragment
) : Function2<AdsListResponse,
        Boolean, Unit> {
    override fun invoke(
        response: AdsListResponse,
        isAff: Boolean
    ) {
        fragment.handleAdClick(isAff, response)
        fragment.trackAdClick(isAff, response, "/promotion_online/flashsale")
    }
}
