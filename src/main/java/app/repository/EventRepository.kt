/*
 * Loads one event or a page of events from the backend on the IO dispatcher and publishes the
 * outcome through LiveData instead of returning it. Success goes to eventLiveData or
 * eventListLiveData. Failure goes to errorLiveData, carrying a lambda that re-runs the same call
 * with the same arguments.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.MessageErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.model.event.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventRepository {
    /**
     * Set true when getEventList starts a request and reset to false on both success and failure.
     */
    var loadingMore = false

    val eventListLiveData = MutableLiveData<EventListModel>()
    val eventLiveData = MutableLiveData<EventModel>()
    val errorLiveData = MutableLiveData<ErrorModel>()

    suspend fun getEventDetail(eventId: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getShopperPost(eventId).toBaseResult()
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.IO) {
                    ex.messageErrorWrapper()
                }
            }
            // Uses postValue rather than setValue because this block runs on an IO thread, not the
            // main thread.
            if (result.error.error == Error.SUCCESS) {
                eventLiveData.postValue(result.data)
            } else {
                // retry hook for the error handler
                result.error.errorCall = { getEventDetail(eventId) }
                errorLiveData.postValue(result.error)
            }
        }
    }

    suspend fun getEventList(nextPage: NextPageModel) {
        withContext(Dispatchers.IO) {
            loadingMore = true
            val result = try {
                withContext(Dispatchers.IO) {
                    // If since or after is null, the !! throws inside the try, so the failure
                    // reaches errorLiveData as an error result instead of escaping to the caller.
                    RetrofitManager.backendApi.getShopperPosts(nextPage.since!!, nextPage.after!!).toBaseResult()
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.IO) {
                    ex.messageErrorWrapper()
                }
            }
            if (result.error.error == Error.SUCCESS) {
                loadingMore = false
                eventListLiveData.postValue(result.data)
            } else {
                loadingMore = false
                // retry hook for the error handler
                result.error.errorCall = { getEventList(nextPage) }
                errorLiveData.postValue(result.error)
            }
        }
    }
}
