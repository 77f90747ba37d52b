package app.bookmark

import app.events.BookmarkedEvent
import app.events.FavoriteEvent
import app.events.UnBookmarkedEvent
import app.events.UnfavoriteEvent
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import descriptors.SerializerRegistry

/**
 * Paired favorite and bookmark events are published before the view model call, so listeners hear
 * of the change before the server update.
 */
class BookmarkToggleHandler(private val activity: BookmarkActivity) : Function4<Data, Boolean, Int, String, Unit> {
    override fun invoke(value: Data, isBookmark: Boolean, position: Int, eventTypeIfBookmark: String) {
        // The post id is sent as a string; a null id becomes the text "null".
        val postId: String = value.id.toString()
        if (isBookmark) {
            SerializerRegistry.storeThree.publisher().invoke(FavoriteEvent(postId))
            SerializerRegistry.storeThree.publisher().invoke(BookmarkedEvent(postId))
            activity.viewModel.addBookmark(postId = postId)
        } else {
            SerializerRegistry.storeThree.publisher().invoke(UnfavoriteEvent(postId))
            SerializerRegistry.storeThree.publisher().invoke(UnBookmarkedEvent(postId))
            activity.viewModel.removeBookmark(postId = postId)
        }
    }
}
