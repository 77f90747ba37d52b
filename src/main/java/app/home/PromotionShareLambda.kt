/*
 * Opens the share dialog for a home promotion. The post type picks the link and analytics path,
 * and the source screen picks the page label.
 */
package app.home

import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.utility.customview.view.ShareViewWidget

class PromotionShareLambda(private val fragment: HomeFragment) :
    (Data, Int, String, ShareViewWidget) -> Unit {
    override fun invoke(item: Data, position: Int, screenName: String, widget: ShareViewWidget) {
        // Only a screenName equal to recommendKey is labelled suggested-post. Every other screen
        // shares as the root page.
        val page = if (screenName == fragment.recommendKey) {
            "suggested-post"
        } else {
            "/"
        }
        // postType 5 uses the /s/ link and path, and every other type uses /p/. Both dialogs go to
        // the fragment's child manager under the same dialog_other tag.
        when (item.postType) {
            5 ->
                ShareDialogFragment.newInstance(
                    link = "https://www.dealhub.example/s/${item.postUrlKey}",
                    id = "${item.id}",
                    name = item.name,
                    page = page,
                    analyticItem = "/s/" + (item.postUrlKey ?: ""),
                    brandName = item.brand?.name
                ).show(fragment.childFragmentManager, "dialog_other")
            else ->
                ShareDialogFragment.newInstance(
                    link = "https://www.dealhub.example/p/${item.postUrlKey}",
                    id = "${item.id}",
                    name = item.name,
                    page = page,
                    analyticItem = "/p/" + (item.postUrlKey ?: ""),
                    brandName = item.brand?.name
                ).show(fragment.childFragmentManager, "dialog_other")
        }
    }
}
