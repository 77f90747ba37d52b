package app.viewmodel

import com.velvenex.android.manager.database.entity.ReferCodeEntity

/**
 * Passes both the refer id and its stored code entity to the repository unchanged.
 */
internal suspend fun QrCodePaymentFetch(
    referId: Long,
    referCode: ReferCodeEntity,
    viewModel: OrderViewModel,
) {
    viewModel.repository.getQRCodePayment(referId, referCode)
}
