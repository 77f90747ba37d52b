/*
 * Passes the tapped ad to the owner's onItemClickListener, which must be set before any tap or
 * `!!` throws.
 */
package ads

import com.velvenex.android.model.ads.AdsListResponse

class ForwardDetailCallback(private val owner: AdsListAdapter) : (AdsListResponse) -> Unit {
    override fun invoke(p1: AdsListResponse) {
        owner.onItemClickListener!!.invoke(p1)
    }
}
