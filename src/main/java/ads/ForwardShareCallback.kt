/*
 * Hands the ad and its share widget to the owner's shareItemListener, doing nothing if that
 * listener is null.
 */
package ads

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget

class ForwardShareCallback(private val owner: AdsListAdapter) : (AdsListResponse, ShareViewWidget) -> Unit {
    override fun invoke(p1: AdsListResponse, p2: ShareViewWidget) {
        owner.shareItemListener?.invoke(p1, p2)
    }
}
