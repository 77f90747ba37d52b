/*
 * Fetches one affiliate's detail by id from the backend, converting the reply with toBaseResult.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.network.RetrofitManager

class AdsDetailFetchCoroutine(private val adsId: String) {
    suspend operator fun invoke() = RetrofitManager.backendApi.getAffiliateDetail(adsId).toBaseResult()
}
