/*
 * Fetches a later page of best sellers; since and after must both be set, or !! throws before the
 * request.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager

class BestSellerFetchCoroutine(private val model: NextPageModel) {
    suspend operator fun invoke() = RetrofitManager.backendApi.getBestSellers(model.since!!, model.after!!).toBaseResult()
}
