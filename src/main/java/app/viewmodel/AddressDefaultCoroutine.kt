/*
 * Asks the address view model's repository for the default address.
 */
package app.viewmodel

suspend fun AddressDefaultCoroutine(viewModel: AddressViewModel){
    viewModel.repository.getDefaultAddress()
}
