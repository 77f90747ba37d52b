/*
 * Wraps a coupon buy model as a suspend function object that calls repository.garmeTec, and
 * ignores the scope argument.
 */
package app.repository

import com.velvenex.android.model.coupon.buy.CouponBuyModel
import kotlinx.coroutines.CoroutineScope

internal class GarmeTecLambda(
    private val repository: CouponRepository,
    private val model: CouponBuyModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.garmeTec(model)
    }
}
