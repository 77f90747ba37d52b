/*
 * Refreshes the address picker from the address list in SerializerRegistry.storeTwo. An empty list
 * shows the empty view and the add-address button; otherwise the settings link is shown. The
 * adapter then gets the list.
 */
package app.payment

import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.module.payment.SelectAddressActivity
import descriptors.SerializerRegistry

class SelectAddressUpdateAction(
    private val activity: SelectAddressActivity
) : () -> Unit {

    override fun invoke() {
        // Both buttons are hidden first, so only the one chosen below ends up visible.
        activity.binding.addAddress.hide()
        activity.binding.openAddressSetting.hide()
        val store = SerializerRegistry.storeTwo
        if (store.state.addressList.isEmpty()) {
            activity.binding.empty.show()
            activity.binding.addAddress.show()
        } else {
            activity.binding.empty.hide()
            activity.binding.openAddressSetting.show()
        }
        // The adapter must already be set. toList gives it a separate list, so later changes to
        // the store's list do not reach it.
        val adapter = activity.adapter!!
        adapter.addressList = store.state.addressList.toList()
        adapter.notifyDataSetChanged()
    }
}
