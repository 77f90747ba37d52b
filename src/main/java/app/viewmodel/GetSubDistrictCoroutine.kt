/*
 * Loads the sub-districts of one district code by running a GetSubDistrictAction on the IO
 * dispatcher.
 */
package app.viewmodel

import app.repository.GetSubDistrictAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSubDistrictCoroutine(
    private val viewModel: AddressViewModel,
    private val districtCode: String
) {
    suspend operator fun invoke() {
        withContext(
            Dispatchers.IO
        ) {
            // The trailing call runs the action; without it the action would only be constructed.
            GetSubDistrictAction(
                viewModel.repository,
                districtCode
            )()
        }
    }
}
