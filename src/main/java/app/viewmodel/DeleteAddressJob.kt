/*
 * Runs the repository's address deletion for the given id inside a caller's coroutine.
 */
package app.viewmodel

internal suspend fun deleteAddressJob(viewModel: AddressViewModel, addressId: String){
    viewModel.repository.deleteAddress(addressId)
}
