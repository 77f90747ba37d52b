/*
 * Opens the share dialog for one ad from the grouped list. It passes the ad's link, id, title and
 * brand along with two analytics values: the section path picked from the page label and a
 * referrer built from the resolved id.
 */
package app.ads

import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.module.ads.AdsListByGroupActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.share.ShareDialogFragment

class AdsListByGroupShareAction(private val activity: AdsListByGroupActivity) :
    Function2<AdsListResponse, ShareViewWidget, Unit> {

    override fun invoke(ads: AdsListResponse, viewWidget: ShareViewWidget) {
        // build url
        val url = "https://www.shop.example/a/${ads.id}"
        val id = ads.id.toString()
        val title = ads.title
        // Same mapping as the detail action: two exact labels pick rank or special, and every
        // other label gives trendy.
        val reference = when (activity.page) {
            "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e02\u0e32\u0e22\u0e14\u0e35" -> "/promotion_online/rank"
            "\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e23\u0e32\u0e04\u0e32\u0e1e\u0e34\u0e40\u0e28\u0e29" -> "/promotion_online/special"
            else -> "/promotion_online/trendy"
        }
        val referrer = "/a/${AdsIdResolver.resolveId(ads, "aff_id")}"
        // Stays null when the ad has no brand and is passed through as is.
        val brand = ads.brand?.name
        // show share dialog
        val dialogFragment =
            ShareDialogFragment.newInstance(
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
