/*
 * Hands a flash-sale ad and its ShareViewWidget to the adapter's onAdsShare with the
 * "/promotion_online/flashsale" path; the call is skipped when that callback is null.
 */
package promotion.ui

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import kotlin.jvm.internal.Lambda

internal class FlashSaleShareForwarder(private val it: HomeAdapter) : Lambda<Unit>(2), Function2<AdsListResponse, ShareViewWidget, Unit> {
    override fun invoke(resp: AdsListResponse, share: ShareViewWidget) {
        it.onAdsShare?.invoke(resp, share, "/promotion_online/flashsale")
    }
}
