/*
 * Asks the address view model's repository for provinces when invoked.
 */
package app.viewmodel

internal class GetProvinceCoroutine(
    private val viewModel: AddressViewModel
) {
    suspend operator fun invoke() {
        viewModel.repository.getProvince()
    }
}
