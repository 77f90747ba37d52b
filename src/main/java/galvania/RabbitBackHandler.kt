/*
 * Zero-argument callback that forwards to the Rabbit activity's back-press handling.
 */
package galvania

import com.velvenex.android.module.main.coupon.payment.GalvaNiaRabbitActivity

class RabbitBackHandler(private val activity: GalvaNiaRabbitActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
