/*
 * Stateless two-argument comment callback that ignores its comment and position, for callers that
 * need a listener but no action.
 */
package app.promotion

import com.velvenex.android.model.promotion.comment.PromotionComment
import kotlin.jvm.internal.Lambda

object NoOpCommentListener : Lambda <  kotlin.Unit >(2), Function2 <  com.velvenex.android.model.promotion.comment.PromotionComment , kotlin.Int ,  kotlin.Unit >  {
    override fun invoke( comment: PromotionComment, position: Int): Unit {
        return ;
    }
}
