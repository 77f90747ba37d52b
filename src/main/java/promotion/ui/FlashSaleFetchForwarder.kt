/*
 * Passes a clicked flash-sale ad to the adapter's onAdsClick with the
 * "/promotion_online/flashsale" path; that callback must be set.
 */
package promotion.ui

import com.velvenex.android.model.ads.AdsListResponse
import kotlin.jvm.internal.Lambda

internal class FlashSaleFetchForwarder(private val it: HomeAdapter) : Lambda<Unit>(1), Function1<AdsListResponse, Unit> {
    override fun invoke(resp: AdsListResponse) {
        it.onAdsClick!!.invoke(resp, "/promotion_online/flashsale")
    }
}
