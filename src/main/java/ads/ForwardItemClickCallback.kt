/*
 * Forwards the ad to onItemLongClickListener, and does nothing when that listener is null.
 */
package ads

import com.velvenex.android.model.ads.AdsListResponse

class ForwardItemClickCallback(private val owner: AdsListAdapter) : (AdsListResponse) -> Unit {
    override fun invoke(p1: AdsListResponse) {
        owner.onItemLongClickListener?.invoke(p1)
    }
}
