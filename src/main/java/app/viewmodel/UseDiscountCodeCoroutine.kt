/*
 * Suspending pass-through that forwards code and orderId to the OrderViewModel repository's
 * useDiscountCode.
 */
package app.viewmodel

internal suspend fun UseDiscountCodeCoroutine(viewModel: OrderViewModel, code:String, orderId: Long){
    return viewModel.repository.useDiscountCode(code,orderId)
}
