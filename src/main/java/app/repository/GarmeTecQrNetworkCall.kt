/*
 * Reserves a coupon order for a QR purchase request and returns the converted BaseResult, whose
 * data type is left open. GarmeTecQrLambda runs this on Dispatchers.IO and catches its exceptions.
 */
package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrRequest
import com.velvenex.android.model.coupon.buy.qr.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

internal class GarmeTecQrNetworkCall(
    private val request: CouponBuyQrRequest,
) : suspend (CoroutineScope) -> BaseResult<*> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<*> {
        return RetrofitManager
            .backendApi
            .reserveCouponOrder(request)
            .toBaseResult()
    }
}
