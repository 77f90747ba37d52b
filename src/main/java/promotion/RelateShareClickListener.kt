/*
 * Builds the post's link and a tracking path from its key, then shows the share dialog under the
 * tag "dialog_other", marked as a related post and given the brand name.
 */
package promotion

import app.analytics.PathMapper
import app.dialog.ShareDialogFragment
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import com.velvenex.android.utility.customview.view.ShareViewWidget
import storage.impl.UrlBuilder

/**
 * Share callback for the related posts of the promotion detail screen; opens the share dialog for
 * the tapped post.
 */
class RelateShareClickListener(private val activity: PromotionDetailActivity) : Function3<Data, Int, ShareViewWidget, Unit> {
    override fun invoke(post: Data, index: Int, view: ShareViewWidget) {
        val postUrl = UrlBuilder.parse("https://www.deals.example/p/", post.postUrlKey).toString()
        // A null key becomes an empty string for the path.
        val path = PathMapper.toPostPath(post.postUrlKey ?: "")
        ShareDialogFragment.newInstance(postUrl, "${post.id}", false, post.name, "related-post", path, post.brand?.name)
            .show(activity.supportFragmentManager, "dialog_other")
    }
}
