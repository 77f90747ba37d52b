package app.viewmodel

import com.velvenex.android.manager.database.entity.ReferCodeEntity

/**
 * Passes both the order id and the stored refer code entity to the repository unchanged.
 */
internal suspend fun QrCodePaymentFetch(
    orderId: Long,
    referCode: ReferCodeEntity,
    viewModel: OrderViewModel,
) {
    viewModel.repository.getQRCodePayment(orderId, referCode)
}
