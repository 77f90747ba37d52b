/*
 * Loads the quotation for an order on the IO dispatcher, then posts the data to the repository's
 * quotation holder on success, or the error to its shared error holder.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.history.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetQuotationOrder(repo: OrderRepository, orderId: Long) {

    val result = try {
        withContext(Dispatchers.IO) {
            val response = RetrofitManager.
            backendApi.getOrderQuotation(orderId)
            response.toBaseResult()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }

    // Any code other than Error.SUCCESS sends the error, not the data, to the repository.
    if (result.error.error == Error.SUCCESS) {
        repo.quotation.postValue(result.data)
    } else {
        repo.error.postValue(result.error)
    }
}
