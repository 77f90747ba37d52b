package app.coupon.ui

import androidx.appcompat.widget.b1_2
import com.velvenex.android.module.main.coupon.NewCouponActivity

/**
 * Posts b1_2, built from the activity, to the UI thread so it may be called from any thread.
 */
internal class RunOnUiThreadAction(private val activity: NewCouponActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(b1_2(activity))
    }
}
