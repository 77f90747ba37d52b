package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.coupon.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

internal class GetBranchCouponNetworkCall(
    private val id: Long,
) : suspend CoroutineScope.() -> BaseResult<*> {

    /**
     * The branches response is a list, so it is converted with toBaseResultList rather than
     * toBaseResult.
     */
    override suspend fun invoke(scope: CoroutineScope): BaseResult<*> {
        return RetrofitManager
            .backendApi
            .getCouponBranches(id)
            .toBaseResultList()
    }
}
