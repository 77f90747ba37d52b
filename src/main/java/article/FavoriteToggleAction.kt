/*
 * Handles a like toggle in the article list. It dispatches two store events (like plus
 * loved-update, or the reverse pair), updates the list view model, and then sends a love analytics
 * event. The analytics event carries the post or event path and a tab path derived from the
 * fragment's page type.
 */
package article

import app.analytics.AnalyticsTracker
import com.velvenex.android.model.promotion.Data
import app.analytics.PathMapper
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent
import descriptors.SerializerRegistry

/** Favorite toggle with analytics */
internal class FavoriteToggleAction(private val fragment: ArticleListFragment) : Function4<Data, Boolean, Int, String, Unit> {
    override fun invoke(post: Data, isLiked: Boolean, index: Int, action: String) {
        val labelId = "${post.id}"
        if (isLiked) {
            SerializerRegistry.storeThree.dispatch.invoke(LikeEvent(labelId))
            SerializerRegistry.storeThree.dispatch.invoke(LovedUpdateEvent(labelId))
            fragment.listViewModel.likePromotion(labelId)
        } else {
            SerializerRegistry.storeThree.dispatch.invoke(UnlikeEvent(labelId))
            SerializerRegistry.storeThree.dispatch.invoke(UnlovedUpdateEvent(labelId))
            fragment.listViewModel.unLikePromotion(labelId)
        }
        // A missing URL key becomes an empty string, so the path helpers always receive a non-null
        // value.
        val eventId = post.postUrlKey ?: ""
        // Only postType 5 selects the event path. Null or any other value falls back to the post
        // path.
        val pagePath = if (post.postType == null || post.postType != 5) {
            PathMapper.toPostPath(eventId)
        } else {
            PathMapper.toEventPath(eventId)
        }
        // Each known pageType maps to its own article tab path. For example, "page_pro_chic" gives
        // "/article/pro-fashion", and any unlisted value gives plain "/article".
        val tabPath = when (fragment.pageType) {
            "page_pro_travel" -> "/article/pro-travel"
            "page_pro_trendy" -> "/article/pro-update"
            "page_pro_talking" -> "/article/pro-talking"
            "page_pro_eat" -> "/article/pro-eat"
            "page_pro_chic" -> "/article/pro-fashion"
            "page_pro_smart" -> "/article/pro-smart"
            else -> "/article"
        }
        // Tracking happens after the store and view-model updates and receives the brand name only
        // when a brand is present.
        AnalyticsTracker.trackLoveAction(pagePath, isLiked, tabPath, post.name, post.brand?.name)
    }
}
