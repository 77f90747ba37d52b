/*
 * Zero-argument callback that forwards to the detail activity's back-press handling.
 */
package galvania

import com.velvenex.android.module.main.coupon.payment.GalvaNiaDetailActivity

class DetailBackHandler(private val activity: GalvaNiaDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
