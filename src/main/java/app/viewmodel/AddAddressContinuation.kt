package app.viewmodel

import com.velvenex.android.model.address.AddressModel

/**
 * The model is passed through unchanged; this function adds no check of its own.
 */
suspend fun addAddress(viewModel: AddressViewModel, addressModel: AddressModel) {
    viewModel.repository.addAddress(addressModel)
}
