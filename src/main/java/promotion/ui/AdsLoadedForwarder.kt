/*
 * Passes an ad and its availability flag to the adapter's onAdsShareClick with path "/"; nothing
 * happens when no callback is set.
 */
package promotion.ui

import com.velvenex.android.model.ads.AdsListResponse
import kotlin.jvm.internal.Lambda

internal class AdsLoadedForwarder(private val it: HomeAdapter) : Lambda<Unit>(2), Function2<AdsListResponse, Boolean, Unit> {
    override fun invoke(resp: AdsListResponse, available: Boolean) {
        it.onAdsShareClick?.invoke(resp, available, "/")
    }
}
