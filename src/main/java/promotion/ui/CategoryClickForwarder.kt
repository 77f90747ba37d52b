/*
 * Routes category clicks by position: position 0 asks the adapter to retry ads, position 1 opens
 * the coupon screen or login, and every other position goes to onCategoryClick.
 */
package promotion.ui

import app.prefs.SecurePrefs
import com.velvenex.android.model.home.CategoryModel
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.coupon.NewCouponActivity
import kotlin.jvm.internal.Lambda

internal class CategoryClickForwarder(private val it: HomeAdapter, private val itUi: HomeAdapter.CategoryViewHolder) : Lambda<Unit>(2), Function2<CategoryModel, Int, Unit> {
    override fun invoke(model: CategoryModel, position: Int) {
        when (position) {
            0 -> it.onAdsRetry?.invoke()
            1 -> {
                val token = SecurePrefs.getString("token")
                // Coupons need both a non-empty token and a user_type other than "type_anonymous";
                // a missing token or an anonymous user opens login instead.
                if (!token.isNullOrEmpty() && SecurePrefs.getString("user_type") != "type_anonymous") {
                    NewCouponActivity.start(itUi.context)
                } else {
                    LoginActivity.launch(itUi.context)
                }
            }
            else -> it.onCategoryClick?.invoke(model, position)
        }
    }
}
