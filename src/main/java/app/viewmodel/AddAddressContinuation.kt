package app.viewmodel

import com.velvenex.android.model.address.AddressModel

/**
 * A null addressModel is passed through unchanged; this function adds no check of its own.
 */
suspend fun addAddress(viewModel: AddressViewModel, addressModel: AddressModel?) {
    viewModel.repository.addAddress(addressModel)
}
