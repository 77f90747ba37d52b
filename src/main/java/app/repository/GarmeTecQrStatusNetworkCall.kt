/*
 * Reads the QR purchase status for one id from the backend's getGalvaNiaStatus endpoint and
 * converts the reply into a BaseResult of CouponBuyQrStatusResponse. The scope argument is never
 * read.
 */
package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrStatusResponse
import com.velvenex.android.model.coupon.buy.qr.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

internal class GarmeTecQrStatusNetworkCall(
    private val id: Long,
) : suspend (CoroutineScope) -> BaseResult<CouponBuyQrStatusResponse> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<CouponBuyQrStatusResponse> {
        return RetrofitManager
            .backendApi
            .getGalvaNiaStatus(id)
            .toBaseResult()
    }
}
