/*
 * Callback for a related post's favorite button. It passes the current state and the post id as a
 * string to the activity's toggleLike, then calls share with that state and the "related-post"
 * label; position is ignored.
 */
package app.promotion

import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import kotlin.jvm.internal.Lambda

class PromotionFavoriteHandler : Lambda <  kotlin.Unit >, Function3 <  com.velvenex.android.model.promotion.Data , kotlin.Boolean , kotlin.Int ,  kotlin.Unit >  {
    val activity: PromotionDetailActivity

    constructor( activity: PromotionDetailActivity ) : super(
        3
    ) {
        this.activity = activity
    }

    override fun invoke( post: Data, isFavorite: Boolean, position: Int): Unit {
        val promotionId =  post.id.toString()
        this.activity.toggleLike( isFavorite, promotionId)
        return this.activity.share( isFavorite, "related-post")
    }
}
