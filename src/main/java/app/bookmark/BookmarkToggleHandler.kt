/*
 * A callback for the like toggle on a bookmarked promotion, where the Boolean flag chooses like
 * (true) or unlike (false). Each branch sends two events to the shared store, one for the like
 * state and one for the loved count. It then calls the matching view model method with the post id
 * as a string.
 */
package app.bookmark

import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity
import descriptors.SerializerRegistry

/**
 * Paired like and loved-count events are published before the view model call, so listeners hear
 * of the change before the server update.
 */
class BookmarkToggleHandler(private val activity: BookmarkActivity) : Function4<Data, Boolean, Int, String, Unit> {
    override fun invoke(value: Data, isBookmark: Boolean, position: Int, eventTypeIfBookmark: String) {
        val postId: String = value.id.toString()
        if (isBookmark) {
            SerializerRegistry.storeThree.dispatch.invoke(LikeEvent(postId))
            SerializerRegistry.storeThree.dispatch.invoke(LovedUpdateEvent(postId))
            activity.viewModel.likePromotion(postId = postId)
        } else {
            // The unlike path mirrors the like path: the same two-event pair, in the same order,
            // followed by the view model call.
            SerializerRegistry.storeThree.dispatch.invoke(UnlikeEvent(postId))
            SerializerRegistry.storeThree.dispatch.invoke(UnlovedUpdateEvent(postId))
            activity.viewModel.unLikePromotion(postId = postId)
        }
    }
}
