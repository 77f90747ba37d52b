/*
 * Opens a share dialog for an ad, built from its id, title and brand, as a child dialog of the
 * events fragment.
 */
package app.shopper.event

import app.ads.AdsIdResolver
import app.share.ShareDialogFragment
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget

internal class AdsShareAction(
    private val fragment: EventFragment,
) : Function2<AdsListResponse, ShareViewWidget, Unit> {

    override fun invoke(ads: AdsListResponse, share: ShareViewWidget) {
        // The analytics item uses the id AdsIdResolver returns for the aff_id key, while the link
        // and id use ads.id directly.
        val shareDialog = ShareDialogFragment.newInstance(
            link = "https://www.app.example/a/${ads.id}",
            id = "${ads.id}",
            name = ads.title,
            page = "/shopper_events",
            analyticItem = "/a/" + AdsIdResolver.resolveId(ads, "aff_id"),
            brandName = ads.brand?.name,
        )
        shareDialog.show(fragment.childFragmentManager, "dialog_other")
    }
}
