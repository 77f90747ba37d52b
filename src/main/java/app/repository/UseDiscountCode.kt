/*
 * Applies a discount code to an order on the IO dispatcher. Success posts the returned data to
 * repo.discountCodeResult; on failure, a retry callback is attached before the error goes to
 * repo.error.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.order.discountCode.DiscountCodeRequest
import com.velvenex.android.model.order.discountCode.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UseDiscountCode(repo: OrderRepository, code: String, orderId: Long) {

    val request = DiscountCodeRequest(code)

    val result = try {
        withContext(Dispatchers.IO) {
            val response = RetrofitManager.
            backendApi.useDiscountCode(orderId, request)
            response.toBaseResult()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }

    if (result.error.error == Error.SUCCESS) {
        repo.discountCodeResult.postValue(result.data)
    } else {
        // re-runs this request
        result.error.errorCall = {
            repo.useDiscountCode(code, orderId)
        }

        repo.error.postValue(result.error)
    }
}
