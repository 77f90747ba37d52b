/*
 * Fetches one order's detail on the IO dispatcher and hands the outcome to the repository: success
 * goes to its order-detail holder, and any other code goes to its error holder.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.history.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetHistoryOrderDetail(repo: OrderRepository, orderId: Long) {

    val result = try {
        withContext(Dispatchers.IO) {
            val response = RetrofitManager.
            backendApi.getOrderDetail(orderId)
            response.toBaseResult()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }

    if (result.error.error == Error.SUCCESS) {
        repo.orderDetail.postValue(result.data)
    } else {
        repo.error.postValue(result.error)
    }
}
