package app.coupon.ui

import app.analytics.AnalyticsTracker
import app.coupon.store.LikeCoupon
import app.coupon.store.MinusCountLikeCoupon
import app.coupon.store.PlusCountLikeCoupon
import app.coupon.store.UnLikeCoupon
import app.prefs.SecurePrefs
import app.store.AddressStoreHolder
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.module.main.coupon.NewCouponActivity
import kotlin.jvm.internal.Lambda

internal class CouponActionLambda(
  private val activity: NewCouponActivity,
) : Lambda<Unit>(2), (CouponModel, Boolean) -> Unit {
  /**
   * p2 is the current liked state, so true means unlike and false means like.
   */
  public override fun invoke(p1: CouponModel, p2: Boolean) {
    val couponId = p1.id
    val authToken = SecurePrefs.getString("token")
    // Anonymous users count as logged out
    val resolvedToken = if (authToken.isNullOrEmpty() ||
        SecurePrefs.getString("user_type") == "type_anonymous") null else authToken
    if (resolvedToken == null) {
      activity.showLoginDialog()
    } else if (p2) {
      val counterStore = AddressStoreHolder.storeSeven
      // Each branch sends both the like-state action and the count action, so the two stay in
      // step.
      counterStore.dispatch(UnLikeCoupon(couponId ?: 0L))
      counterStore.dispatch(MinusCountLikeCoupon(couponId ?: 0L))
      activity.getViewModel().minusCount((couponId ?: 0L).toString())
    } else {
      val counterStore = AddressStoreHolder.storeSeven
      counterStore.dispatch(LikeCoupon(couponId ?: 0L))
      counterStore.dispatch(PlusCountLikeCoupon(couponId ?: 0L))
      activity.getViewModel().plusCount((couponId ?: 0L).toString())
    }
    // Analytics runs even when the login dialog is shown; the id is cut to Int for the path.
    AnalyticsTracker.trackLoveAction("/coupon/".plus((p1.id ?: 0L).toInt()),
        p2,
        "/coupons",
        p1.name,
        p1.brand?.name)
  }
}
