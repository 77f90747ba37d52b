/*
 * Toolbar navigation callback that hands the tap to the screen's own back-press handling.
 */
package addresslist

import com.velvenex.android.module.address.list.AddressListActivity

/**
 * Back button of the address book toolbar.
 */
class ListBackPressAction(private val activity: AddressListActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
