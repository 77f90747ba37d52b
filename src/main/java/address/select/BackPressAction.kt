/*
 * Wraps the activity's back press as a no-argument function for use as a callback.
 */
package address.select

import com.velvenex.android.module.address.detail.select.AddressSelectActivity

internal class BackPressAction(private val activity: AddressSelectActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }

}
