/*
 * Requests the districts under the given parent through the address repository.
 */
package app.viewmodel

suspend fun AddressDistrictCoroutine(viewModel: AddressViewModel,parent:String){
    viewModel.repository.getDistrict(parent)
}
