/*
 * A callback taking a promotion item, a bookmark flag and a position. It publishes a favorite or
 * unfavorite event through the shared store, then asks the view model to bookmark or unbookmark
 * the same post.
 */
package app.bookmark

import app.events.FavoriteEvent
import app.events.UnfavoriteEvent
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import descriptors.SerializerRegistry

class BookmarkStateHandler(private val activity: BookmarkActivity) : Function3<Data, Boolean, Int, Unit> {
    override fun invoke(value: Data, isBookmark: Boolean, position: Int) {
        // The id is converted to a string once, so the event and the view model call get the same
        // key.
        val postId: String = value.id.toString()
        if (isBookmark) {
            SerializerRegistry.storeThree.dispatch.invoke(FavoriteEvent(postId))
            activity.viewModel.bookmarkPromotion(postId = postId)
        } else {
            SerializerRegistry.storeThree.dispatch.invoke(UnfavoriteEvent(postId))
            activity.viewModel.unBookmarkPromotion(postId = postId)
        }
    }
}
