/*
 * Suspend function object that takes no data of its own and calls
 * repository.getCouponAllAndMyCoupon.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

internal class GetCouponAllAndMyCouponLambda(
    private val repository: CouponRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.getCouponAllAndMyCoupon()
    }
}
