/*
 * Sends a request to enable flash-sale notifications for one ads id and returns the outcome as a
 * BaseResult.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickCheckNotificationAction(private val adsId: String) {
    suspend operator fun invoke() : BaseResult<FreeModel> {
        return try {
            withContext(Dispatchers.IO) {
                RetrofitManager.backendApi.enableFlashSaleNotification(adsId).toBaseResult()
            }
        } catch (e: Exception) {
            // Any exception from the call or its conversion is passed to messageErrorWrapper, and
            // that result is returned, so the exception does not reach the caller.
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
    }
}
