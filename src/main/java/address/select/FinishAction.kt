/*
 * Wraps finishing the activity as a no-argument function usable as a callback.
 */
package address.select

import com.velvenex.android.module.address.detail.select.AddressSelectActivity

class FinishAction(private val activity: AddressSelectActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
