/*
 * Suspends while the order view model's repository loads shipped history for nextPageModel.
 */
package app.viewmodel

import com.velvenex.android.model.base.NextPageModel

suspend fun HistoryShippedTask(orderViewModel: OrderViewModel, nextPageModel: NextPageModel) {
    return orderViewModel.repository.getHistoryShipped(nextPageModel)
}
