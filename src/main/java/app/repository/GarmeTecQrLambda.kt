package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body that requests a QR purchase of one coupon in a quantity and publishes either the
 * data or a retryable error.
 */
internal class GarmeTecQrLambda(
    private val couponId: Long,
    private val quantity: Long,
    private val repository: CouponRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = CouponBuyQrRequest(couponId, quantity)
        val callable: BaseResult<*> = try {
            // Any exception from the request becomes a BaseResult through MessageErrorHandler, so
            // the branch below runs on both outcomes.
            withContext(Dispatchers.IO, GarmeTecQrNetworkCall(model))
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper<Any?>() }
        }
        /**
         * result handle
         */
        if (callable.error.error == Error.SUCCESS) {
            // The cast is needed to post into buyQrResultData, which is typed so that it cannot be
            // written directly.
            @Suppress("UNCHECKED_CAST")
            (repository.buyQrResultData as MutableLiveData<Any?>).postValue(callable.data)
        } else {
            // lets the error be answered by running the same request again
            callable.error.errorCall = GarmeTecQrRetryLambda(
                repository = repository,
                couponId = couponId,
                quantity = quantity,
            )
            // The error is posted only after errorCall is set, so whoever handles it sees the
            // retry.
            repository.errorData.postValue(callable.error)
        }
    }
}
