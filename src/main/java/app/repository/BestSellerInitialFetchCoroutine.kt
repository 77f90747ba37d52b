/*
 * Fetches the first best-seller page by sending null for both since and after.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.network.RetrofitManager

class BestSellerInitialFetchCoroutine {
    suspend operator fun invoke() = RetrofitManager.backendApi.getBestSellers(null, null).toBaseResult()
}
