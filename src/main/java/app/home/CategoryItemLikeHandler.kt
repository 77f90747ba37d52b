/*
 * Handles a like toggle on a category item. Logged-out users, meaning an empty token or the
 * anonymous user type, are sent to a fresh login task. Otherwise the like or unlike events go to
 * storeThree, and the matching view-model call sends the change. The love action is tracked after
 * either branch, with the event or promotion page path.
 */
package app.home

import android.content.Intent
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent
import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.home.CategoryActivity

class CategoryItemLikeHandler(private val activity: CategoryActivity) :
    Function4<Data, Boolean, Int, String, Unit> {
    override fun invoke(data: Data, isLike: Boolean, position: Int, label: String) {
        // This string form of the id keys both the store events and the view-model request.
        val postId = data.id.toString()
        val token = SecurePrefs.getString("token") ?: ""
        val userType = SecurePrefs.getString("user_type") ?: ""
        if (token.isEmpty() || userType == "type_anonymous") {
            // redirect to login page
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            // Each change sets the like state and then moves the loved count by one.
            if (isLike) {
                SerializerRegistry.storeThree.dispatch(LikeEvent(postId))
                SerializerRegistry.storeThree.dispatch(LovedUpdateEvent(postId))
                activity.promotionViewModel.likePromotion(postId)
            } else {
                SerializerRegistry.storeThree.dispatch(UnlikeEvent(postId))
                SerializerRegistry.storeThree.dispatch(UnlovedUpdateEvent(postId))
                activity.promotionViewModel.unLikePromotion(postId)
            }
        }
        // Example: postType 5 with postUrlKey "abc" gives "/s/abc"; any other type, null included,
        // gives "/p/abc".
        val refCode = when (data.postType) {
            5 -> ("/s/${data.postUrlKey.orEmpty()}")
            else -> {
                ("/p/${data.postUrlKey.orEmpty()}")
            }
        }
        // This also runs for logged-out users, so a tap that redirects to login is still recorded
        // with the requested like state.
        AnalyticsTracker.trackLoveAction(
            itemPage = refCode,
            loved = isLike,
            screenName = "/category/" + activity.item.key.orEmpty(),
            itemTitle = data.name,
            brandName = data.brand?.name
        )
    }

}
