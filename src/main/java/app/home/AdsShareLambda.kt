/*
 * Opens the share dialog for an ad as a child of the home fragment. It passes a link and an
 * analytics path built from the item id, with the screen name as the page.
 */
package app.home

import app.share.ShareDialogFragment
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget

class AdsShareLambda(private val fragment: HomeFragment) :
    (AdsListResponse, ShareViewWidget, String) -> Unit {
    override fun invoke(item: AdsListResponse, widget: ShareViewWidget, screenName: String) {
        // The /a/ analytics path uses !!, so a null id throws before the dialog is shown.
        ShareDialogFragment.newInstance(
            link = "https://www.dealhub.example/a/${item.id}",
            id = "${item.id}",
            name = item.title,
            page = screenName,
            analyticItem = "/a/${item.id!!}",
            brandName = item.brand?.name
        ).show(fragment.childFragmentManager, "dialog_other")
    }
}
