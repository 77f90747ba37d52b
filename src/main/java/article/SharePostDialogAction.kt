/*
 * Opens the share dialog for a related post from the detail screen. It always builds a "/p/" share
 * URL and post paths, whatever the postType.
 */
package article

import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import app.analytics.PathMapper
import storage.impl.UrlBuilder

/** Share post dialog */
internal class SharePostDialogAction(private val activity: ArticleDetailActivity) : Function3<Data, Int, ShareViewWidget, Unit> {
    override fun invoke(post: Data, index: Int, view: ShareViewWidget) {
        val postUrl = UrlBuilder.parse("https://www.dealhub.example/p/", post.postUrlKey).toString()
        val labelId = "${post.id}"
        val promotionName = post.name
        val pageUrl = PathMapper.toPostPath(post.postUrlKey ?: "")
        // productUrl and pageUrl come from the same call, so the fifth and sixth dialog arguments
        // are equal.
        val productUrl = PathMapper.toPostPath(post.postUrlKey ?: "")
        val brandName = post.brand?.name
        // The dialog attaches to the activity's support fragment manager under the "dialog_other"
        // tag.
        ShareDialogFragment.newInstance(postUrl, labelId, false, promotionName, productUrl, pageUrl, brandName)
            .show(activity.supportFragmentManager, "dialog_other")
    }
}
