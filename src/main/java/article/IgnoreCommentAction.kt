/*
 * A stateless singleton comment callback that accepts a comment and its position and does nothing
 * with them.
 */
package article

import com.velvenex.android.model.promotion.comment.PromotionComment

/** No-op comment callback */
internal object IgnoreCommentAction : Function2<PromotionComment, Int, Unit> {
    override fun invoke(comment: PromotionComment, position: Int) {}
}
