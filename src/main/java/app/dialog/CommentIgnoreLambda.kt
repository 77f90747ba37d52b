/*
 * A (PromotionComment, Int) callback that does nothing; CommentDialogFragment installs it as its
 * adapter's ignore listener.
 */
package app.dialog

import com.velvenex.android.model.promotion.comment.PromotionComment

object CommentIgnoreLambda : (PromotionComment, Int) -> Unit {
    override fun invoke(p1: PromotionComment, p2: Int) {
        // do nothing
    }
}
