/*
 * Fetches a page of flash-sale specials; since and after are passed as they are, so a null cursor
 * reaches the API call.
 */
package app.repository

import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager

class FlashSaleSpecialFetchCoroutine(private val model: NextPageModel) {
    suspend operator fun invoke() = RetrofitManager.backendApi.getFlashSaleSpecial(model.since, model.after).toBaseResult()
}
