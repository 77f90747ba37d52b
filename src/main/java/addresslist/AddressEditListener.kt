/*
 * Row callback that starts the address detail screen in its edit page, handing it the tapped
 * address through the intent that createIntent builds; the row position is not used.
 */
package addresslist

import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.module.address.detail.AddressDetailActivity
import com.velvenex.android.module.address.list.AddressListActivity

/**
 * Edit button of an address row: opens the address form filled with that address.
 */
class AddressEditListener(private val activity: AddressListActivity) : (AddressModel, Int) -> Unit {
    override fun invoke(model: AddressModel, position: Int) {
        activity.startActivity(
            AddressDetailActivity.createIntent(activity, AddressDetailActivity.PAGE_EDIT, model)
        )
    }
}
