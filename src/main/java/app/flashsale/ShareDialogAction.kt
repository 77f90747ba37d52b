/*
 * Opens the share dialog for an ad. It passes an absolute ad link built from the id and a relative
 * path built from the id that AdsIdResolver returns for "aff_id", plus the title, flash-sale page
 * path and brand. The dialog is shown on the child fragment manager under the tag "dialog_other".
 */
package app.flashsale

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.ads.AdsIdResolver
import app.share.ShareDialogFragment

class ShareDialogAction(val flashSaleFragment: FlashSaleFragment) :
    (AdsListResponse, ShareViewWidget) -> Unit {

    override fun invoke(event: AdsListResponse, view: ShareViewWidget) {
        val urlAfterId = "https://www.shop.example/a/${event.id}"
        // A null id becomes the string "null" here and in both paths.
        val id = event.id.toString()
        val title = event.title
        val urlBeforeAfterId = "/a/${AdsIdResolver.resolveId(event, "aff_id")}"
        ShareDialogFragment.newInstance(
            urlAfterId,
            id,
            false,
            title,
            "/promotion_online/flashsale",
            urlBeforeAfterId,
            event.brand?.name
        )
            .show(
                flashSaleFragment.childFragmentManager,
                "dialog_other"
            )
    }
}
