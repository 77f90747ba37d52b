/*
 * Opens the share dialog for a search result, passing the ad's link, id, title and brand, a fixed
 * search-section page path and an ad-path referrer for analytics.
 */
package app.ads

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.SearchAdsActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.share.ShareDialogFragment

class SearchAdsShareAction(private val activity: SearchAdsActivity) :
    Function2<AdsListResponse, ShareViewWidget, Unit> {
    override fun invoke(ads: AdsListResponse, shareViewWidget: ShareViewWidget) {
        // show share dialog
        val url = "https://www.shop.example/a/${ads.id}"
        val id = ads.id.toString()
        val title = ads.title
        val referrer = "/a/${AdsIdResolver.resolveId(ads, "aff_id")}"
        // Does not depend on any page label, unlike the grouped-list share action.
        val reference = "/search_promotion_online"
        // Null when the ad has no brand.
        val brand = ads.brand?.name
        val dialogFragment = ShareDialogFragment.newInstance(
            url,
            id,
            name = title,
            page = reference,
            analyticItem = referrer,
            brandName = brand
        )
        val supportFragmentManager = activity.supportFragmentManager
        dialogFragment.show(supportFragmentManager, "dialog_other")
    }
}
