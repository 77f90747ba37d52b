/*
 * Handles a like press on a coupon: users without a usable token get the login dialog, and
 * everyone else toggles the like. A toggle first dispatches the liked flag and the count change to
 * the shared counter store, then makes the matching view model call, so the store changes before
 * the view model is asked. The analytics event is sent after whichever branch ran.
 */
package app.coupon.ui

import app.analytics.AnalyticsTracker
import app.coupon.store.likeCoupon
import app.coupon.store.minusCountLikeCoupon
import app.coupon.store.plusCountLikeCoupon
import app.coupon.store.unLikeCoupon
import app.prefs.SecurePrefs
import descriptors.SerializerRegistry
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.module.main.coupon.NewCouponActivity
import kotlin.jvm.internal.Lambda

internal class CouponActionLambda(
  private val activity: NewCouponActivity,
) : Lambda<Unit>(2), (CouponModel, Boolean) -> Unit {
  public override fun invoke(p1: CouponModel, p2: Boolean) {
    val couponId = p1.id
    val authToken = SecurePrefs.getString("token")
    // Anonymous users count as logged out
    val resolvedToken = if (authToken.isNullOrEmpty() ||
        SecurePrefs.getString("user_type") == "type_anonymous") null else authToken
    if (resolvedToken == null) {
      activity.showLoginDialog()
    } else if (p2) {
      val counterStore = SerializerRegistry.storeSeven
      // A null coupon id falls back to 0 in every dispatch and view model call.
      counterStore.dispatch(unLikeCoupon(couponId ?: 0L))
      counterStore.dispatch(minusCountLikeCoupon(couponId ?: 0L))
      activity.getViewModel().unLikeCoupon((couponId ?: 0L).toString())
    } else {
      val counterStore = SerializerRegistry.storeSeven
      counterStore.dispatch(likeCoupon(couponId ?: 0L))
      counterStore.dispatch(plusCountLikeCoupon(couponId ?: 0L))
      activity.getViewModel().likeCoupon((couponId ?: 0L).toString())
    }
    // Runs on every path, the login-dialog path included, and the path is built from the id cut
    // down to Int.
    AnalyticsTracker.trackLoveAction("/coupon/".plus((p1.id ?: 0L).toInt()),
        p2,
        "/coupons",
        p1.name,
        p1.brand?.name)
  }
}
