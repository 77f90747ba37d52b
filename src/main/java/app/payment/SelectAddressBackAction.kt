/*
 * Forwards to SelectAddressActivity's own back-press handling whenever this function object is
 * invoked.
 */
package app.payment

import com.velvenex.android.module.payment.SelectAddressActivity

class SelectAddressBackAction(
    private val activity: SelectAddressActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
