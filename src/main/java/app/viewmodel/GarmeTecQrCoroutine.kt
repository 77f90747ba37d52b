package app.viewmodel

/**
 * Requests a QR purchase of a coupon in the given quantity through the coupon repository.
 */
internal class GarmeTecQrCoroutine(
    private val viewModel: CouponViewModel,
    private val couponId: Long,
    private val quantity: Long,
) {
    suspend operator fun invoke() {
        viewModel.repository.garmeTecQr(couponId, quantity)
    }
}
