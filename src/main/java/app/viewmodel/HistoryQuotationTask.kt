/*
 * Suspends while the order view model's repository loads quotation history for nextPageModel.
 */
package app.viewmodel

import com.velvenex.android.model.base.NextPageModel

suspend fun HistoryQuotationTask(orderViewModel: OrderViewModel, nextPageModel: NextPageModel) {
    return orderViewModel.repository.getHistoryQuotation(nextPageModel)
}
