/*
 * Sends promotion detail page stats to the backend on the IO dispatcher and returns the result to
 * the caller without posting it.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.stats.StatsModel
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PromotionRepository.sendStatsPromotionDetailCoroutine(stats:StatsModel): BaseResult<FreeModel> {
    // Used as an expression, try yields either the backend result or the one messageErrorWrapper
    // builds from a thrown exception.
    return try {
        withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.sendPageStats(stats).toBaseResult()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }
}
