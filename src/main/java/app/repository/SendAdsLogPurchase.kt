/*
 * Reports a purchase of the given ad to the backend through sendLog, returning its result or, if
 * sending throws, a list error.
 */
package app.repository

import com.velvenex.android.model.ads.AdsLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository request - purchase send
 */
suspend fun AdsRepository.sendAdsLogPurchase(adsId: String) = withContext(Dispatchers.IO) {
    // The ad id goes in post_id, and the type is always the fixed value purchase.
    val adsLog = AdsLog(post_id = adsId, type = "purchase")
    try {
        withContext(Dispatchers.IO) { sendLog(adsLog) }
    } catch (e: Exception) {
        withContext(Dispatchers.IO) { e.messageListError() }
    }
}
