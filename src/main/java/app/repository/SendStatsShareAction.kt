/*
 * Records a coupon share with the backend as a reusable suspend function object that yields either
 * the response or a mapped error.
 */
package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.taguser.TagShareRequest
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that records a coupon share. A thrown exception comes back as an error result,
 * so callers always get a value.
 */
class SendStatsShareAction(
    private val model: TagShareRequest,
) : suspend (CoroutineScope) -> BaseResult<FreeModel> {
    override suspend fun invoke(scope: CoroutineScope): BaseResult<FreeModel> {
        return try {
            // The response is converted with toBaseResult, so success and server-side errors share
            // one result shape.
            RetrofitManager.backendApi.shareCoupon(model).toBaseResult()
        } catch (e: Exception) {
            // The error result's type BaseResult<FreeModel> is inferred from the return type.
            e.messageErrorWrapper()
        }
    }
}
