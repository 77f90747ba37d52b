/*
 * Searches affiliates for a query on the IO dispatcher and returns one converted result, or an
 * error wrapper when anything throws.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository request — search ads
 */
suspend fun AdsRepository.SearchAdsRequest(query: String, nextPage: NextPageModel) = withContext(Dispatchers.IO) {
    try {
        // The page model's since and after cursors are passed straight through to choose which
        // page comes back.
        val response = RetrofitManager.backendApi.searchAffiliates(query, nextPage.since, nextPage.after)
        response.toBaseResult()
    } catch (e: Exception) {
        e.messageErrorWrapper()
    }
}
