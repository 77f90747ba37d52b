package app.viewmodel

/**
 * Looks up the post codes of one sub-district through the address view model's repository.
 */
internal class GetPostCodeCoroutine(
    private val viewModel: AddressViewModel,
    private val subDistrict: String
) {
    suspend operator fun invoke() {
        viewModel.repository.getPostCode(subDistrict)
    }
}
