/*
 * Copies the address list from storeTwo's state into the list screen's adapter, redraws every row
 * with notifyDataSetChanged and switches the empty view.
 */
package addresslist

import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.module.address.list.AddressListActivity
import descriptors.SerializerRegistry

/**
 * Address store subscriber: shows the stored addresses, or the empty view when there are none.
 */
class AddressListLambda(private val activity: AddressListActivity) : () -> Unit {
    override fun invoke() {
        val addresses = SerializerRegistry.storeTwo.state.addressList
        // While the screen has no adapter, nothing is redrawn and the empty view keeps its current
        // visibility.
        val adapter = activity.adapter ?: return
        // A copy, so later changes to the stored list don't alter what the adapter shows.
        adapter.addressList = addresses.toList()
        adapter.notifyDataSetChanged()
        if (addresses.isEmpty()) activity.binding.emptyView.show() else activity.binding.emptyView.hide()
    }
}
