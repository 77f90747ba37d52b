/*
 * Sends the ad and flag to onToggleAllListener, and is a no-op while that listener is null.
 */
package ads

import com.velvenex.android.model.ads.AdsListResponse

class ForwardLikeCallback(private val owner: AdsListAdapter) : (AdsListResponse, Boolean) -> Unit {
    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        owner.onToggleAllListener?.invoke(p1, p2)
    }
}
