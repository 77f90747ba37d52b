package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.handlerMessage
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.model.history.toBaseResult
import com.velvenex.android.model.order.discountCode.DiscountCodeRequest
import com.velvenex.android.model.order.discountCode.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository : Repository() {
    suspend fun getHistoryCompleted(nextPageModel: NextPageModel) {
        // Runs on the main thread so the LiveData updates below can be made directly;
        // handlerMessage wraps the network call and always yields a result whose error field
        // decides the branch.
        withContext(Dispatchers.Main) {
            val result = handlerMessage {
                // Null paging cursors are sent as empty strings, so a NextPageModel with neither
                // value set requests the first page.
                RetrofitManager.backendApi.getCompletedOrders(nextPageModel.since.orEmpty(), nextPageModel.after.orEmpty()).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                (historyCompleted as MutableLiveData<Any?>).j(result.data)
            } else {
                // on retry the same page is requested again
                result.error.errorCall = {
                    getHistoryCompleted(nextPageModel)
                }
                // Failures from all five calls share orderListError, so an observer cannot tell
                // which request failed except by invoking errorCall.
                orderListError.j(result.error)
            }
        }
    }

    suspend fun getHistoryPaid(nextPageModel: NextPageModel) {
        withContext(Dispatchers.Main) {
            val result = handlerMessage {
                RetrofitManager.backendApi.getPaidOrders(nextPageModel.since.orEmpty(), nextPageModel.after.orEmpty()).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                (historyPaid as MutableLiveData<Any?>).j(result.data)
            } else {
                result.error.errorCall = {
                    getHistoryPaid(nextPageModel)
                }
                orderListError.j(result.error)
            }
        }
    }

    suspend fun getHistoryPrepare(nextPageModel: NextPageModel) {
        withContext(Dispatchers.Main) {
            val result = handlerMessage {
                RetrofitManager.backendApi.getPrepareOrders(nextPageModel.since.orEmpty(), nextPageModel.after.orEmpty()).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                (historyPrepare as MutableLiveData<Any?>).j(result.data)
            } else {
                result.error.errorCall = {
                    getHistoryPrepare(nextPageModel)
                }
                orderListError.j(result.error)
            }
        }
    }

    /**
     * The id and post_id passed in are written onto the returned status before it is published, so
     * observers of orderStatus can tell which order the result belongs to; a null status is
     * published unchanged.
     */
    suspend fun checkStatusOrder(orderId: Long, post_id: String) {
        withContext(Dispatchers.Main) {
            val result = handlerMessage {
                RetrofitManager.backendApi.checkOrderStatus(orderId).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                (result.data as OrderStatus?)?.id = orderId
                (result.data as OrderStatus?)?.post_id = post_id
                (orderStatus as MutableLiveData<Any?>).j(result.data)
            } else {
                // Retry reuses the original orderId and post_id, so a repeated failure re-posts
                // the same order's error.
                result.error.errorCall = {
                    checkStatusOrder(orderId, post_id)
                }
                orderListError.j(result.error)
            }
        }
    }

    suspend fun checkDiscountCode(code: String, orderId: Long) {
        withContext(Dispatchers.Main) {
            // The request body is built once; a retry rebuilds it from the same code and orderId.
            val request = DiscountCodeRequest(code)
            val result = handlerMessage {
                RetrofitManager.backendApi.checkDiscountCode(orderId, request).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                (discountCode as MutableLiveData<Any?>).j(result.data)
            } else {
                result.error.errorCall = {
                    checkDiscountCode(code, orderId)
                }
                orderListError.j(result.error)
            }
        }
    }
}
