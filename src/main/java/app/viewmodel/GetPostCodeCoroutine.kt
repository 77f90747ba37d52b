package app.viewmodel

/**
 * Looks up address data for one post code through the address view model's repository.
 */
internal class GetPostCodeCoroutine(
    private val viewModel: AddressViewModel,
    private val postCode: String
) {
    suspend operator fun invoke() {
        viewModel.repository.getPostCode(postCode)
    }
}
