/*
 * Passes an edited address model and its uuid to the repository.
 */
package app.viewmodel

import com.velvenex.android.model.address.AddressModel

suspend fun AddressEditCoroutine(viewModel: AddressViewModel, uuid:String, model: AddressModel){
    viewModel.repository.editAddress(uuid,model)
}
