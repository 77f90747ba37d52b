/*
 * Asks the order view model's repository for the bank payment instructions; it takes no arguments.
 */
package app.viewmodel

internal suspend fun HowToPaymentBankFetch(viewModel: OrderViewModel) {
    viewModel.repository.getHowToPaymentBank()
}
