/*
 * Lets the fragment handle an ad click, then tracks it under the "/promotion_online" page path,
 * passing isAff to both calls.
 */
package app.ads

import com.velvenex.android.model.ads.AdsListResponse

class PromotionOnlineResultHandler(private val fragment: AdsListFragment) :
    Function2<AdsListResponse, Boolean, Unit> {
    override fun invoke(response: AdsListResponse, isAff: Boolean) {
        fragment.handleAdClick(isAff, response)
        fragment.trackAdClick(isAff, response, "/promotion_online")
    }
}
