/*
 * Opens the share dialog for a post in the article list. Event posts (postType 5) get an "/s/"
 * share URL and an event path. Every other post, including those with a null type, gets a "/p/"
 * URL and a post path. Both branches pass the same page URL, derived from the fragment's page
 * type, and the brand name only when a brand exists.
 */
package article

import app.analytics.PathMapper
import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.utility.customview.view.ShareViewWidget
import storage.impl.UrlBuilder

/** Share menu action */
internal class ShareMenuAction(private val fragment: ArticleListFragment) : Function4<Data, Int, String, ShareViewWidget, Unit> {
    override fun invoke(post: Data, index: Int, action: String, view: ShareViewWidget) {
        // Null postType falls into this non-event branch, the same as any value other than 5.
        if (post.postType == null || post.postType != 5) {
            val postUrl = UrlBuilder.parse("https://www.dealhub.example/p/", post.postUrlKey).toString()
            val labelId = "${post.id}"
            val promotionName = post.name
            val pageUrl = PathMapper.articlePath(fragment.pageType)
            val eventPath = PathMapper.toPostPath(post.postUrlKey ?: "")
            val brandName = post.brand?.name
            // The dialog is shown on the fragment's child fragment manager under the tag
            // "dialog_other", so it follows the fragment's lifecycle.
            ShareDialogFragment.newInstance(postUrl, labelId, false, promotionName, pageUrl, eventPath, brandName)
                .show(fragment.childFragmentManager, "dialog_other")
        } else {
            val postUrl = UrlBuilder.parse("https://www.dealhub.example/s/", post.postUrlKey).toString()
            val labelId = "${post.id}"
            val promotionName = post.name
            val pageUrl = PathMapper.articlePath(fragment.pageType)
            // Only this branch uses the event path helper. The share URL here uses the "/s/"
            // prefix instead of "/p/".
            val eventPath = PathMapper.toEventPath(post.postUrlKey ?: "")
            val brandName = post.brand?.name
            ShareDialogFragment.newInstance(postUrl, labelId, false, promotionName, pageUrl, eventPath, brandName)
                .show(fragment.childFragmentManager, "dialog_other")
        }
    }
}
