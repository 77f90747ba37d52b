/*
 * Asks the coupon view model's repository for the user's coupons that cannot be used.
 */
package app.viewmodel

internal suspend fun MyCouponCanNotUsedFetch(viewModel: CouponViewModel) {
    viewModel.repository.getMyCouponCanNotUsed()
}
