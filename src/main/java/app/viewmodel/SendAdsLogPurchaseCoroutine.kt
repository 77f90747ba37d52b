/*
 * Sends the ads purchase log for adsId through the repository on the IO dispatcher and suspends
 * until it finishes.
 */
package app.viewmodel

import app.repository.sendAdsLogPurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsViewModel.sendAdsLogPurchaseCoroutine(adsId: String) = withContext(Dispatchers.IO) {
    repository.sendAdsLogPurchase(adsId)
}
