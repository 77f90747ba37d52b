/*
 * Passes each loaded ad and its availability flag to the adapter's onAdsLoaded callback, which
 * must be set beforehand.
 */
package promotion.ui

import com.velvenex.android.model.ads.AdsListResponse
import kotlin.jvm.internal.Lambda

internal class AdsCallbackForwarder(private val it: HomeAdapter) : Lambda<Unit>(2), Function2<AdsListResponse, Boolean, Unit> {
    override fun invoke(resp: AdsListResponse, available: Boolean) {
        it.onAdsLoaded!!.invoke(resp, available)
    }
}
