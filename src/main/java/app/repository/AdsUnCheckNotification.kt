/*
 * Asks the backend to turn off the flash-sale notification for one ad id on the IO dispatcher.
 * Returns the call's result, or an error result built by messageErrorWrapper when the call throws.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsUnCheckNotification(adId: String): BaseResult<FreeModel> {
    return try {
        withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.disableFlashSaleNotification(adId).toBaseResult()
        }
    } catch (ex: Exception) {
        withContext(Dispatchers.IO) {
            ex.messageErrorWrapper()
        }
    }
}
