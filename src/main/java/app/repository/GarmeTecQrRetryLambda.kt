package app.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Retry body for a failed QR purchase; it replays the same time range through the repository.
 */
internal class GarmeTecQrRetryLambda(
    private val repository: CouponRepository,
    private val startTime: Long,
    private val endTime: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Goes through recordTimeRange rather than repeating the network call directly.
        repository.recordTimeRange(
            startTime,
            endTime,
        )
    }
}
