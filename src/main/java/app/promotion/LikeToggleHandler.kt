/*
 * Handles a promotion's favorite toggle for the detail screen. Logged-out or anonymous users get
 * the activity's login dialog instead. For everyone else, it dispatches a favorite or unfavorite
 * event to storeThree and then makes the matching bookmark or unbookmark call on the activity's
 * view model, passing the promotion id as a string.
 */
package app.promotion

import app.prefs.SecurePrefs
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import descriptors.SerializerRegistry
import app.events.FavoriteEvent
import app.events.UnfavoriteEvent
import kotlin.jvm.internal.Lambda

class LikeToggleHandler : Lambda <  kotlin.Unit >, Function3 <  com.velvenex.android.model.promotion.Data , kotlin.Boolean , kotlin.Int ,  kotlin.Unit >  {

    val activity: PromotionDetailActivity

    constructor( activity: PromotionDetailActivity ) : super(
        3
    ) {
        this.activity = activity
    }

    override fun invoke( item: Data, isFavorite: Boolean, position: Int): Unit {
        val promotionId =  item.id.toString()
        val accessToken = SecurePrefs.getString("token")
        // A null or empty token, or the user type "type_anonymous", counts as logged out, so
        // neither an event nor a view model call happens.
        if( accessToken.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous" ) {
            return this.activity.showLoginDialog()
        }
        // isFavorite is the current state, so true records an UnfavoriteEvent and then removes
        // the bookmark, and false does the opposite.
        if( isFavorite ) {
            SerializerRegistry.storeThree.dispatch.invoke( UnfavoriteEvent(
                            promotionId))
            return this.activity.viewModel.unBookmarkPromotion(
                    promotionId) ;
        }
        SerializerRegistry.storeThree.dispatch.invoke( FavoriteEvent(
                        promotionId))
        return this.activity.viewModel.bookmarkPromotion(
                promotionId) ;
    }
}
