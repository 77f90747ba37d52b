/*
 * Opens the share dialog for an ad, passing a shop link built from the ad id and "/a/<id>" as both
 * page and analytics item. The dialog is shown under the tag "dialog_other".
 */
package app.ads

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.share.ShareDialogFragment

class DetailAdsShareAction(private val activity: DetailAdsActivity) : Function2<AdsListResponse, ShareViewWidget, Unit> {

    override fun invoke(p1: AdsListResponse, p2: ShareViewWidget) {
        // p1.id must be non-null for the !! in page and analyticItem, or this throws.
        val dialog = ShareDialogFragment.newInstance(
            link = "https://www.shop.example/a/${p1.id}",
            id = "${p1.id}",
            name = p1.title,
            page = "/a/${p1.id!!}",
            analyticItem = "/a/${p1.id!!}",
            brandName = p1.brand?.name
        )
        dialog.show(activity.supportFragmentManager, "dialog_other")
    }

}
