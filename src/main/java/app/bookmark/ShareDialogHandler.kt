/*
 * Builds a share link for a bookmarked item and shows the share dialog on the activity's fragment
 * manager. Events (post type 5) use the /s/ path, and every other item uses /p/.
 */
package app.bookmark

import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget

class ShareDialogHandler(private val activity: BookmarkActivity) : Function4<Data, Int, String, ShareViewWidget, Unit> {
    override fun invoke(value: Data, position: Int, text: String, view: ShareViewWidget) {
        val shareurl: String
        if (value.postType == 5) {
            shareurl = "https://www.deals-app.example/s/" + value.postUrlKey
            // The analytics path uses the same prefix as the link, with a null key replaced by an
            // empty string. The dialog is shown with the tag dialog_other.
            ShareDialogFragment.newInstance(
                shareurl, value.id.toString(), name = value.name, page = "", analyticItem = "/s/" + (value.postUrlKey ?: ""), brandName = value.brand?.name).show(
                    activity.supportFragmentManager,
                "dialog_other"
            )
        } else {
            shareurl = "https://www.deals-app.example/p/" + value.postUrlKey
            ShareDialogFragment.newInstance(
                shareurl, value.id.toString(), name = value.name, page = "", analyticItem = "/p/" + (value.postUrlKey ?: ""), brandName = value.brand?.name).show(
                activity.supportFragmentManager,
                "dialog_other"
            )
        }
    }
}
