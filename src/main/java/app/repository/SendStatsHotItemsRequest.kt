/*
 * Posts statsModel through sendShopperHotItemsStats and maps the response with toBaseResult; any
 * exception goes to the caller, such as SendStatsHotItemsLambda.
 */
package app.repository

import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.stats.StatsModel
import com.velvenex.android.network.RetrofitManager

class SendStatsHotItemsRequest(val statsModel: StatsModel) {

    suspend operator fun invoke() = RetrofitManager.backendApi.sendShopperHotItemsStats(statsModel).toBaseResult()

}
