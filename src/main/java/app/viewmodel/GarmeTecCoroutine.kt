/*
 * Wraps one coupon purchase: invoking it suspends on the coupon view model's repository with the
 * stored buy model.
 */
package app.viewmodel

import com.velvenex.android.model.coupon.buy.CouponBuyModel

internal class GarmeTecCoroutine(
    private val viewModel: CouponViewModel,
    private val model: CouponBuyModel
) {
    suspend operator fun invoke() {
        viewModel.repository.garmeTec(model)
    }
}
