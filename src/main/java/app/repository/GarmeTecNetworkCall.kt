/*
 * Sends the coupon buy model to the backend's reserveRlpOrder endpoint and converts the reply into
 * a BaseResult of CouponBuyResponse. The scope parameter only matches the function type and is
 * never read.
 */
package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.coupon.buy.CouponBuyModel
import com.velvenex.android.model.coupon.buy.response.CouponBuyResponse
import com.velvenex.android.model.coupon.buy.response.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

internal class GarmeTecNetworkCall(
    private val model: CouponBuyModel,
) : suspend (CoroutineScope) -> BaseResult<CouponBuyResponse> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<CouponBuyResponse> {
        return RetrofitManager
            .backendApi
            .reserveRlpOrder(model)
            .toBaseResult()
    }
}
