/*
 * Opens the share dialog for an ad with a store link built from its id, its title and brand, and
 * an analytics path whose id comes from AdsIdResolver under the aff_id key.
 */
package app.flashsale

import app.ads.AdsIdResolver
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.share.ShareDialogFragment

class AdShareHandler(val fragment: FlashSaleSpecialFragment) :
    (AdsListResponse, ShareViewWidget) -> Unit {
    override fun invoke(model: AdsListResponse, view: ShareViewWidget) {

        // The dialog goes into the fragment's child fragment manager under the tag dialog_other.
        ShareDialogFragment.newInstance(
            "https://www.example-store.example/a/${model.id}",
            model.id.toString(),
            name = model.title,
            page = "/promotion_online/flashsale",
            analyticItem = "/a/${AdsIdResolver.resolveId(model, "aff_id")}",
            brandName = model.brand?.name
        ).show(fragment.childFragmentManager, "dialog_other")
    }
}
