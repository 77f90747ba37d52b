/*
 * Passes a clicked ad to the adapter's onAdsClick callback with the fixed path "/"; that callback
 * must be set.
 */
package promotion.ui

import com.velvenex.android.model.ads.AdsListResponse
import kotlin.jvm.internal.Lambda

internal class AdsFetchForwarder(private val it: HomeAdapter) : Lambda<Unit>(1), Function1<AdsListResponse, Unit> {
    override fun invoke(resp: AdsListResponse) {
        it.onAdsClick!!.invoke(resp, "/")
    }
}
