/*
 * Opens a detail screen for a tapped related post. Post type 5 logs a "/s/" referrer and opens the
 * event screen. Any other post logs a "/p/" referrer and opens the article screen for blogs, or
 * another promotion detail screen otherwise.
 */
package app.promotion

import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.article.ArticleDetailActivity
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

class RelatedPostClickHandler : Lambda <  kotlin.Unit >, Function2 <  com.velvenex.android.model.promotion.Data , kotlin.Int ,  kotlin.Unit >  {
    val activity: PromotionDetailActivity

    constructor( activity: PromotionDetailActivity ) : super(
        2
    ) {
        this.activity = activity
    }

    override fun invoke( post: Data, position: Int): Unit {
        val postType = post.postType
        // A null post type falls through to the article or promotion path.
        if( postType != null && postType == 5 ) {
            AnalyticsTracker.trackReferrer(
                "related-post", "/s/${post.postUrlKey ?: ""}")
            EventDetailActivity.start( this.activity, post.postUrlKey ?: "")
            return ;
        }
         AnalyticsTracker.trackReferrer("related-post", "/p/${post.postUrlKey
                    ?: ""}")
        if( post.isBlog ?: false ) {
            return ArticleDetailActivity.start(
                    this.activity, post.postUrlKey ?: "") ;
        }
        return PromotionDetailActivity.start( this.activity, post.postUrlKey ?: "") ;
    }
}
