/*
 * Posts an empty order status badge to the repository's live data.
 */
package app.viewmodel

import com.velvenex.android.model.user.badge.OrderStatusBadgeModel

class AuthOrderStatusCoroutine(
    private val authOrderStatusViewModel: AuthViewModel,
) {
    suspend fun postEmptyOrderBadge() {
        val orderStatusBadgeModel = OrderStatusBadgeModel(0, 0, 0, 0)

        // postValue is used, so this may run off the main thread.
        authOrderStatusViewModel.repository.orderStatusBadgeLiveData.postValue(orderStatusBadgeModel)
    }
}
