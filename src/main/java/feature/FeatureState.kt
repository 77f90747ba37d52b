package feature

import com.velvenex.android.model.promotion.redux.PromotionReduxModel

/**
 * The reducer edits these fields in place; model holds the last promotion dispatched.
 */
data class FeatureState(
    var promotions: MutableList<PromotionReduxModel> = mutableListOf(),
    var model: PromotionReduxModel = PromotionReduxModel()
)
