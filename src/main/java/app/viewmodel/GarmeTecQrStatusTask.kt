/*
 * Suspends while the coupon view model's repository checks QR status for orderId.
 */
package app.viewmodel

suspend fun GarmeTecQrStatusTask(couponViewModel: CouponViewModel, orderId: Long) {
    return couponViewModel.repository.garmeTecQrStatus(orderId)
}
