package app.viewmodel

/**
 * Records a time range for a coupon and seller pair through the coupon repository.
 */
internal class GarmeTecQrCoroutine(
    private val viewModel: CouponViewModel,
    private val couponId: Long,
    private val sellerId: Long,
) {
    suspend operator fun invoke() {
        viewModel.repository.recordTimeRange(couponId, sellerId)
    }
}
