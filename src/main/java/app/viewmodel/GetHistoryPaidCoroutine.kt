/*
 * Fetches one page of paid order history, chosen by the stored page model, through the order view
 * model's repository.
 */
package app.viewmodel

import com.velvenex.android.model.base.NextPageModel

internal class GetHistoryPaidCoroutine(
    private val viewModel: OrderViewModel,
    private val model: NextPageModel
) {
    suspend operator fun invoke() {
        viewModel.repository.getHistoryPaid(model)
    }
}
