/*
 * Forwards a related-post like toggle to the detail activity, keyed by the stringified post id,
 * then tracks the love action with a "related-post" source.
 */
package article

import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.article.ArticleDetailActivity

/** Related post like */
internal class RelatedPostLikeAction(private val activity: ArticleDetailActivity) : Function3<Data, Boolean, Int, Unit> {
    override fun invoke(post: Data, isLiked: Boolean, index: Int) {
        activity.toggleLike(isLiked, "${post.id}")
        activity.trackLove(isLiked, "related-post")
    }
}
