/*
 * Row callback that shows the screen's loading state, then launches the default-address coroutine
 * on the address view model's scope, passing only the tapped address's id.
 */
package addresslist

import app.viewmodel.SetDefaultAddressCoroutine
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.module.address.list.AddressListActivity
import kotlinx.coroutines.launch

/**
 * Radio of an address row: makes that address the member's default one.
 */
class AddressDefaultListener(private val activity: AddressListActivity) : (AddressModel, Int) -> Unit {
    override fun invoke(model: AddressModel, position: Int) {
        val viewModel = activity.addressViewModel
        activity.showLoading()
        viewModel.scope.launch { SetDefaultAddressCoroutine(viewModel, model.id)() }
    }
}
