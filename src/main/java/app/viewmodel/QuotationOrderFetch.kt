/*
 * Runs GetQuotationOrder with the view model's repository and the order id on the IO dispatcher;
 * withContext suspends the caller until that call finishes.
 */
package app.viewmodel

import app.repository.GetQuotationOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QuotationOrderFetch(orderId: Long, viewModel: OrderViewModel) {
    withContext(Dispatchers.IO) { GetQuotationOrder(viewModel.repository, orderId) }
}
