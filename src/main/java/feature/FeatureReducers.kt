/*
 * A single function-typed reducer folds promotion actions and like, loved-count and bookmark
 * events into a FeatureState, matching stored promotions by id. Callers get back the same state
 * object they passed in, edited, never a fresh copy.
 */
package feature

import app.action.PromotionAction
import app.events.FavoriteEvent
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnfavoriteEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent

object FeatureReducers {
    /**
     * Mutates the given state in place and returns the same instance. A PromotionAction stores the
     * promotion it carries; the like, loved-count and bookmark events change the stored promotion
     * with their id. Either way model ends as the promotion changed; other actions change nothing.
     */
    val reducer: (FeatureState, Any) -> FeatureState = { state, action ->
        if (action is PromotionAction) {
            // Only the first stored promotion with the id is updated; this branch adds a promotion
            // only when none matches.
            val find = state.promotions.filter { it.id == action.promotion.id }
            if (find.isNotEmpty()) {
                find[0].update(action.promotion)
            } else {
                state.promotions.add(action.promotion)
            }
            // When a match was updated, model is the incoming promotion, not the stored instance
            // that took its values.
            state.model = action.promotion
        } else {
            val id = when (action) {
                is LikeEvent -> action.id
                is UnlikeEvent -> action.id
                is LovedUpdateEvent -> action.id
                is UnlovedUpdateEvent -> action.id
                is FavoriteEvent -> action.id
                is UnfavoriteEvent -> action.id
                else -> null
            }
            // A null id matches nothing, so other action types change nothing; a missing countLike
            // counts as 0, so null becomes 1 on a loved update and -1 on an unloved one.
            state.promotions.firstOrNull { id != null && it.id == id }?.let { promotion ->
                when (action) {
                    is LikeEvent -> promotion.like = true
                    is UnlikeEvent -> promotion.like = false
                    is LovedUpdateEvent -> promotion.countLike = (promotion.countLike ?: 0) + 1
                    is UnlovedUpdateEvent -> promotion.countLike = (promotion.countLike ?: 0) - 1
                    is FavoriteEvent -> promotion.bookmark = true
                    is UnfavoriteEvent -> promotion.bookmark = false
                }
                state.model = promotion
            }
        }
        state
    }
}
