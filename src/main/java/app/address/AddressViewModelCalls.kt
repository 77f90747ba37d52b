/*
 * Each extension launches its request coroutine on the view model's own scope and returns at once,
 * so callers never suspend and read the results from repository fields later.
 */
package app.address

import app.viewmodel.AddressDefaultCoroutine
import app.viewmodel.AddressEditCoroutine
import app.viewmodel.AddressViewModel
import app.viewmodel.addAddress
import com.velvenex.android.model.address.AddressModel
import kotlinx.coroutines.launch

/** Loads the member's default address; it arrives in repository.defaultAddress. */
fun AddressViewModel.getDefaultAddress() {
    scope.launch { AddressDefaultCoroutine(this@getDefaultAddress) }
}

/** Saves a new address; the saved one arrives in repository.addAddressResult. */
fun AddressViewModel.addAddress(model: AddressModel) {
    // The two-argument call matches the imported app.viewmodel addAddress, not this one-argument
    // extension, so it does not recurse.
    scope.launch { addAddress(this@addAddress, model) }
}

/** Saves the changes of the address with this id; the saved one arrives in repository.editAddressResult. */
fun AddressViewModel.editAddress(id: String, model: AddressModel) {
    scope.launch { AddressEditCoroutine(this@editAddress, id, model) }
}
