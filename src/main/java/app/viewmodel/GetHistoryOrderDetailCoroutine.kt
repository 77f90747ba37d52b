/*
 * Loads the history detail of one order on the IO dispatcher by handing the order view model's
 * repository and the order id to GetHistoryOrderDetail.
 */
package app.viewmodel

import app.repository.GetHistoryOrderDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetHistoryOrderDetailCoroutine(
    private val viewModel: OrderViewModel,
    private val orderId: Long
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { GetHistoryOrderDetail(viewModel.repository, orderId) }
    }
}
