package article

import com.velvenex.android.model.promotion.Data
import events.FavoriteEvent
import events.UnfavoriteEvent
import hub.EventHub

/** Favorite state change */
internal class FavoriteStateAction(private val fragment: ArticleListFragment) : Function3<Data, Boolean, Int, Unit> {
    override fun invoke(post: Data, isLiked: Boolean, index: Int) {
        val labelId = "${post.id}"
        if (isLiked) {
            // Emits the event before updating the view model, in both directions.
            EventHub.events.emitter().invoke(FavoriteEvent(labelId))
            fragment.listViewModel.addFavorite(labelId)
        } else {
            EventHub.events.emitter().invoke(UnfavoriteEvent(labelId))
            fragment.listViewModel.removeFavorite(labelId)
        }
    }
}
