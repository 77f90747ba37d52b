/*
 * Suspend function object that asks the repository for the QR purchase status of one id.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

internal class GarmeTecQrStatusLambda(
    private val repository: CouponRepository,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.garmeTecQrStatus(id)
    }
}
