/*
 * Asks the coupon view model's repository for the details of the given coupon id.
 */
package app.viewmodel

internal suspend fun CouponDetailFetch(
    couponId: Long,
    viewModel: CouponViewModel,
) {
    viewModel.repository.getCouponDetail(couponId)
}
