/*
 * Sends an affiliate share request to the backend on the IO dispatcher and hands the result back
 * to the caller.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.taguser.TagShareRequest
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PromotionRepository.sendStatsShareCoroutine(model: TagShareRequest): BaseResult<FreeModel> {
    // An Exception from the call is not rethrown; instead the catch returns the result that
    // messageErrorWrapper builds from it.
    return try {
        withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.shareAffiliate(model).toBaseResult()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }
}
