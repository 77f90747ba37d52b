/*
 * Sets the view model's initialized flag to false before the suspending request, so it reads false
 * while the repository fetches all and owned coupons.
 */
package app.viewmodel

internal suspend fun CouponAllAndMyCouponFetch(viewModel: CouponViewModel) {
    viewModel.initialized = false
    viewModel.repository.getCouponAllAndMyCoupon()
}
