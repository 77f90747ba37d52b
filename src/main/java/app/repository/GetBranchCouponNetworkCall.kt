/*
 * Fetches the branches for one coupon id from the backend and converts the reply into a
 * BaseResultList of CouponBranchModel. It returns a list-shaped result rather than the single
 * BaseResult the other calls return.
 */
package app.repository

import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.coupon.CouponBranchModel
import com.velvenex.android.model.coupon.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.CoroutineScope

internal class GetBranchCouponNetworkCall(
    private val id: Long,
) : suspend (CoroutineScope) -> BaseResultList<CouponBranchModel> {

    override suspend fun invoke(scope: CoroutineScope): BaseResultList<CouponBranchModel> {
        return RetrofitManager
            .backendApi
            .getCouponBranches(id)
            .toBaseResultList()
    }
}
