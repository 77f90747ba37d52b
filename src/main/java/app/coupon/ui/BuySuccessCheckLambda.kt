/*
 * Zero-argument callback that reads a shared store's status and posts a CouponDelayedRunnable on
 * the UI thread.
 */
package app.coupon.ui

import garmetec.GarmeTecState
import descriptors.SerializerRegistry
import com.velvenex.android.module.main.coupon.CouponDetailActivity
import kotlin.jvm.internal.Lambda

public class BuySuccessCheckLambda(
  private val activity: CouponDetailActivity,
) : Lambda<Unit>(0), () -> Unit {
  public override fun invoke() {
    // buy_coupon_success selects code 0 and any other status selects 1; the cast throws if the
    // store holds another state type.
    if ((SerializerRegistry.storeFive.state as GarmeTecState).status == "buy_coupon_success") {
      activity.runOnUiThread(CouponDelayedRunnable(activity, 0))
    } else {
      activity.runOnUiThread(CouponDelayedRunnable(activity, 1))
    }
  }
}
