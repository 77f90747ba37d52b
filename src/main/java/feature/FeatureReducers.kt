package feature

import app.action.PromotionAction

object FeatureReducers {
    /**
     * Mutates the given state in place and returns the same instance; actions other than
     * PromotionAction leave it unchanged.
     */
    val reducer: (FeatureState, Any) -> FeatureState = { state, action ->
        if (action is PromotionAction) {
            val find = state.promotions.filter { it.id == action.promotion.id }
            if (find.isNotEmpty()) {
                find[0].update(action.promotion)
            } else {
                state.promotions.add(action.promotion)
            }
            state.model = action.promotion
        }
        state
    }
}
