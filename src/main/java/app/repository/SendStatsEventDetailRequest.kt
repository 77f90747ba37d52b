/*
 * Posts statsModel through sendShopperPageStats and maps the response with toBaseResult; any
 * exception goes to the caller, such as SendStatsEventDetailLambda.
 */
package app.repository

import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.stats.StatsModel
import com.velvenex.android.network.RetrofitManager

class SendStatsEventDetailRequest(val statsModel: StatsModel) {

    suspend operator fun invoke() = RetrofitManager.backendApi.sendShopperPageStats(statsModel).toBaseResult()

}
