/*
 * Sends the ad and flag to onExpandListener, the same target the favorite callback uses, and
 * throws if it is unset.
 */
package ads

import com.velvenex.android.model.ads.AdsListResponse

class ForwardNotificationCallback(private val owner: AdsListAdapter) : (AdsListResponse, Boolean) -> Unit {
    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        owner.onExpandListener!!.invoke(p1, p2)
    }
}
