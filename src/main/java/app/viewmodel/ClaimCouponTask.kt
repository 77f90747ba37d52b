/*
 * Suspends while the coupon view model's repository claims the given coupon.
 */
package app.viewmodel

import com.velvenex.android.model.coupon.claim.ClaimCoupon

suspend fun ClaimCouponTask(couponViewModel: CouponViewModel, claim: ClaimCoupon) {
    return couponViewModel.repository.claimCoupon(claim)
}
