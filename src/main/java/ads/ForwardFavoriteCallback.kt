/*
 * Sends the ad and flag to the owner's onExpandListener, which must be non-null when this runs.
 */
package ads

import com.velvenex.android.model.ads.AdsListResponse

class ForwardFavoriteCallback(private val owner: AdsListAdapter) : (AdsListResponse, Boolean) -> Unit {
    override fun invoke(p1: AdsListResponse, p2: Boolean) {
        owner.onExpandListener!!.invoke(p1, p2)
    }
}
