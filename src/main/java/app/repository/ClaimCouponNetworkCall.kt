/*
 * Sends one coupon claim to the backend API and converts the reply into a BaseResult of
 * ClaimResponse. The CoroutineScope parameter exists only to fit the suspend function type and is
 * never read.
 */
package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.coupon.claim.ClaimCoupon
import com.velvenex.android.model.coupon.claim.ClaimResponse
import com.velvenex.android.model.coupon.claim.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

internal class ClaimCouponNetworkCall(
    private val coupon: ClaimCoupon,
) : suspend (CoroutineScope) -> BaseResult<ClaimResponse> {

    override suspend fun invoke(scope: CoroutineScope): BaseResult<ClaimResponse> {
        return RetrofitManager
            .backendApi
            .claimCoupon(coupon)
            .toBaseResult()
    }
}
