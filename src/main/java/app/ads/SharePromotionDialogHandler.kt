/*
 * Builds a share dialog for a promotion ad from its id, title and brand name, tagged with the
 * "/promotion_online" page, and shows it from the fragment.
 */
package app.ads

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.share.ShareDialogFragment

class SharePromotionDialogHandler(private val fragment: AdsListFragment) :
    Function2<AdsListResponse, ShareViewWidget, Unit> {

    override fun invoke(
        response: AdsListResponse,
        shareViewWidget: ShareViewWidget
    ) {
        // Arguments are evaluated in order, so with a null id the link and id text become "null"
        // first, then analyticItem's !! throws before the dialog exists.
        val dialogFragment = ShareDialogFragment.newInstance(
            "https://www.promotions.example/a/" + response.id,
            (response.id).toString(),
            name = response.title,
            page = "/promotion_online",
            analyticItem = "/a/" + response.id!!,
            brandName = response.brand?.name
        )
        // The child fragment manager ties the dialog to this fragment.
        dialogFragment.show(fragment.childFragmentManager, "dialog_other")
    }
}
