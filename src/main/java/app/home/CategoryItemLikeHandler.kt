package app.home

import android.content.Intent
import app.action.LikeAddEvent
import app.action.LikeRemoveEvent
import app.action.UnlikeAddEvent
import app.action.UnlikeRemoveEvent
import app.analytics.AnalyticsTracker
import app.prefs.SecurePrefs
import app.store.EventBus
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.home.CategoryActivity

/**
 * Likes or unlikes a category item, redirecting anonymous users to login.
 */
class CategoryItemLikeHandler(private val activity: CategoryActivity) :
    Function4<Data, Boolean, Int, String, Unit> {
    override fun invoke(data: Data, isLike: Boolean, position: Int, label: String) {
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
            // Each action adds one state and removes its opposite, so a post is never both liked
            // and unliked in the store.
            if (isLike) {
                EventBus.likeStore.dispatch(LikeAddEvent(postId))
                EventBus.likeStore.dispatch(UnlikeRemoveEvent(postId))
                activity.viewModel.like(postId)
            } else {
                EventBus.likeStore.dispatch(UnlikeAddEvent(postId))
                EventBus.likeStore.dispatch(LikeRemoveEvent(postId))
                activity.viewModel.unlike(postId)
            }
        }
        // Post type 5 uses the "/s/" path and every other type "/p/", matching the click handler.
        val refCode = when (data.postType) {
            5 -> ("/s/${data.postUrlKey.orEmpty()}")
            else -> {
                ("/p/${data.postUrlKey.orEmpty()}")
            }
        }
        // The love action is tracked even when the user was sent to login instead.
        AnalyticsTracker.trackLoveAction(
            ref_code = refCode,
            isLike = isLike,
            ref = "/category/" + activity.item.key.orEmpty(),
            campaignName = data.name,
            brandName = data.brand?.name
        )
    }

}
