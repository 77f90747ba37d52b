/*
 * Sends hot-items stats by running SendStatsHotItemsRequest on the IO dispatcher and returns its
 * BaseResult, so failures reach the caller as a result value.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.stats.StatsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendStatsHotItemsLambda(val statsModel: StatsModel) {

    suspend operator fun invoke(): BaseResult<FreeModel> {
        return try {
            withContext(Dispatchers.IO) {
                SendStatsHotItemsRequest(statsModel).invoke()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) {
                // The type argument is inferred as FreeModel from the declared return type.
                e.messageErrorWrapper()
            }
        }
    }

}
