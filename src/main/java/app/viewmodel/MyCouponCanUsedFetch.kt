/*
 * Asks the coupon view model's repository for the user's coupons that can be used.
 */
package app.viewmodel

internal suspend fun MyCouponCanUsedFetch(viewModel: CouponViewModel) {
    viewModel.repository.getMyCouponCanUsed()
}
