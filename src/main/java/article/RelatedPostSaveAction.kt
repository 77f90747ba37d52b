/*
 * Forwards a related-post save toggle to the detail activity's bookmark handling, keyed by the
 * post id as a string.
 */
package article

import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.article.ArticleDetailActivity

/** Related post save */
internal class RelatedPostSaveAction(private val activity: ArticleDetailActivity) : Function3<Data, Boolean, Int, Unit> {
    override fun invoke(post: Data, isSaved: Boolean, index: Int) {
        activity.toggleBookmark(isSaved, "${post.id}")
    }
}
