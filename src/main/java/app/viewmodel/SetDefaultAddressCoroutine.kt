/*
 * Sets one address, by its id, as the default through the address view model's repository.
 */
package app.viewmodel

internal class SetDefaultAddressCoroutine(
    private val viewModel: AddressViewModel,
    private val addressId: String
) {
    suspend operator fun invoke() {
        viewModel.repository.setDefaultAddress(addressId)
    }
}
