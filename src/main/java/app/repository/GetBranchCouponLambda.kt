/*
 * Suspend function object that calls repository.getBranchCoupon with its one stored id, ignoring
 * the scope.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

internal class GetBranchCouponLambda(
    private val repository: CouponRepository,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.getBranchCoupon(id)
    }
}
