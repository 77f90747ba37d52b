package app.repository

import app.api.MessageListErrorHandler
import app.proto.schema.toBaseResultList
import com.velvenex.android.model.base.Error
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSubDistrictAction(private val repository: AddressRepository, private val district: String) {
    suspend operator fun invoke()  {
        // Network failures become an error result instead of propagating to the caller.
        val queryResult = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.getSubdistricts(district).toBaseResultList()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageListError() }
        }

        // On success the sub-districts are published; otherwise the error goes to the shared
        // error stream.
        if (queryResult.error.error == Error.SUCCESS) {
            repository.subDistricts.postValue(queryResult.data)
        } else {
            // Lets the error handler retry the lookup
            queryResult.error.errorCall = {
                GetSubDistrictAction(repository, district)()
            }
            repository.errorEvents.postValue(queryResult.error)
        }
    }
}
