/*
 * Fetches a later page of all affiliates from the backend; since and after must both be set, or !!
 * throws before the request is made.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager

class AdsAllFetchCoroutine(private val model: NextPageModel) {
    suspend operator fun invoke() = RetrofitManager.backendApi.getAllAffiliates(model.since!!, model.after!!).toBaseResult()
}
