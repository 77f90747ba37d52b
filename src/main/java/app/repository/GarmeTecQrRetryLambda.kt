package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Retry body for a failed QR purchase; it replays the same coupon and quantity through the
 * repository.
 */
internal class GarmeTecQrRetryLambda(
    private val repository: CouponRepository,
    private val couponId: Long,
    private val quantity: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Goes through garmeTecQr rather than repeating the network call directly.
        repository.garmeTecQr(
            couponId,
            quantity,
        )
    }
}
