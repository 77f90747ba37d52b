/*
 * Records that an ad was read by sending an AdsLog marked "read" to the backend's affiliate-open
 * log, and returns the list result to the caller rather than posting it anywhere.
 */
package app.repository

import app.api.MessageListErrorHandler
import app.proto.schema.toBaseResultList
import com.velvenex.android.model.ads.AdsLog
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SendAdsLogRead(adsId: String): BaseResultList<*> {

    val request = AdsLog(adsId, "read")

    return try {
        withContext(Dispatchers.IO) {
            val response = RetrofitManager.
            backendApi.logAffiliateOpen(request)
            response.toBaseResultList()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            e.messageListError<String>()
        }
    }
}
