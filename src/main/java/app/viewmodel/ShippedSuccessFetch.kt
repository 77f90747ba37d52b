/*
 * Asks the order view model's repository to mark the given order id as shipped successfully.
 */
package app.viewmodel

internal suspend fun ShippedSuccessFetch(orderId: Long, viewModel: OrderViewModel) {
    viewModel.repository.shippedSuccess(orderId)
}
