/*
 * Row callback that stores the tapped address on the view model, shows loading, then launches the
 * delete job for that address's id on the view model's scope.
 */
package addresslist

import app.viewmodel.deleteAddressJob
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.module.address.list.AddressListActivity
import kotlinx.coroutines.launch

/**
 * Delete button of an address row. The address is kept as the selected one, so the delete result
 * can remove it from the address store.
 */
class AddressDeleteListener(private val activity: AddressListActivity) : (AddressModel, Int) -> Unit {
    override fun invoke(model: AddressModel, position: Int) {
        val viewModel = activity.addressViewModel
        // Set before the launch, so the selection is in place before the job can produce a result.
        viewModel.selectedAddress = model
        activity.showLoading()
        viewModel.scope.launch { deleteAddressJob(viewModel, model.id) }
    }
}
