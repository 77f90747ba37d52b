/*
 * Loads the affiliate home pins from the backend on the IO dispatcher and returns either a
 * converted list result or an error value.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository request — main affiliates
 */
suspend fun AdsRepository.MainAffiliatesFetch() = withContext(Dispatchers.IO) {
    // The conversion runs inside the try, so its exceptions are caught too.
    try {
        val response = RetrofitManager.backendApi.getAffiliateHomePins()
        response.toBaseResultList()
    } catch (e: Exception) {
        e.messageListError()
    }
}
