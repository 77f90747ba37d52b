/*
 * Sends a like for the given ad id to the backend on the IO dispatcher and returns the result. Any
 * exception becomes an error result through messageErrorWrapper instead of being thrown.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsClickLike(adId: String): BaseResult<FreeModel> {
    return try {
        withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.likeAffiliate(adId).toBaseResult()
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.IO) {
            ex.messageErrorWrapper()
        }
    }
}
