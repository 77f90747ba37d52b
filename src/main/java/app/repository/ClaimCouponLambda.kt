/*
 * Wraps one coupon claim as a suspend function object that hands it to the repository, and never
 * reads the scope argument.
 */
package app.repository

import com.velvenex.android.model.coupon.claim.ClaimCoupon
import kotlinx.coroutines.CoroutineScope

internal class ClaimCouponLambda(
    private val repository: CouponRepository,
    private val coupon: ClaimCoupon,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.claimCoupon(coupon)
    }
}
