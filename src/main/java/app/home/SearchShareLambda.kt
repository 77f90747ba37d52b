/*
 * Opens the share dialog for a search result in the activity's fragment manager. The page is fixed
 * to /search, and the post type picks the link and analytics path.
 */
package app.home

import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.home.SearchActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget

class SearchShareLambda(private val activity: SearchActivity) :
    (Data, Int, String, ShareViewWidget) -> Unit {
    override fun invoke(item: Data, position: Int, slug: String, widget: ShareViewWidget) {
        // For example, type 5 with key abc shares the /s/abc page link and logs /s/abc, while any
        // other type would use /p/abc. Both branches show the dialog under the dialog_other tag.
        when (item.postType) {
            5 ->
                ShareDialogFragment.newInstance(
                    link = "https://www.dealhub.example/s/${item.postUrlKey}",
                    id = "${item.id}",
                    name = item.name,
                    page = "/search",
                    analyticItem = "/s/" + (item.postUrlKey ?: ""),
                    brandName = item.brand?.name
                ).show(activity.supportFragmentManager, "dialog_other")
            else ->
                ShareDialogFragment.newInstance(
                    link = "https://www.dealhub.example/p/${item.postUrlKey}",
                    id = "${item.id}",
                    name = item.name,
                    page = "/search",
                    analyticItem = "/p/" + (item.postUrlKey ?: ""),
                    brandName = item.brand?.name
                ).show(activity.supportFragmentManager, "dialog_other")
        }
    }
}
