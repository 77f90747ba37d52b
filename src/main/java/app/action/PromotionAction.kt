package app.action

import com.velvenex.android.model.promotion.redux.PromotionReduxModel

/**
 * Action that stores one promotion's like, bookmark and loved count in the promotion store.
 */
data class PromotionAction(val promotion: PromotionReduxModel)
