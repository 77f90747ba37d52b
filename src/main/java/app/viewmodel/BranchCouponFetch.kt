/*
 * Asks the coupon view model's repository for the coupons of the given branch id.
 */
package app.viewmodel

internal suspend fun BranchCouponFetch(
    branchId: Long,
    viewModel: CouponViewModel,
) {
    viewModel.repository.getBranchCoupon(branchId)
}
