package app.ads

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.DetailAdsActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.share.ShareDialogFragment

/**
 * Opens the share dialog for one ad.
 */
class DetailAdsShareAction(private val activity: DetailAdsActivity) : Function2<AdsListResponse, ShareViewWidget, Unit> {

    override fun invoke(p1: AdsListResponse, p2: ShareViewWidget) {
        // The link tolerates a null id, but aff_id and items_id throw on one.
        val dialog = ShareDialogFragment.newInstance(
            link = "https://www.shop.example/a/${p1.id}",
            deeplink = "${p1.id}",
            title = p1.title,
            aff_id = "/a/${p1.id!!}",
            items_id = "/a/${p1.id!!}",
            items_brand = p1.brand?.name
        )
        // The tag lets this dialog be found again in the fragment manager.
        dialog.show(activity.supportFragmentManager, "dialog_other")
    }

}
