/*
 * Handles a bookmark toggle from the article list. It dispatches a favorite or unfavorite event to
 * the shared store, then asks the list view model to bookmark or unbookmark the same post.
 */
package article

import com.velvenex.android.model.promotion.Data
import app.events.FavoriteEvent
import app.events.UnfavoriteEvent
import descriptors.SerializerRegistry

/** Favorite state change */
internal class FavoriteStateAction(private val fragment: ArticleListFragment) : Function3<Data, Boolean, Int, Unit> {
    override fun invoke(post: Data, isLiked: Boolean, index: Int) {
        // The id is turned into a string once, so the event and the view-model call receive the
        // same key.
        val labelId = "${post.id}"
        if (isLiked) {
            SerializerRegistry.storeThree.dispatch.invoke(FavoriteEvent(labelId))
            fragment.listViewModel.bookmarkPromotion(labelId)
        } else {
            SerializerRegistry.storeThree.dispatch.invoke(UnfavoriteEvent(labelId))
            fragment.listViewModel.unBookmarkPromotion(labelId)
        }
    }
}
