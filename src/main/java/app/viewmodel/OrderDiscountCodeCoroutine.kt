package app.viewmodel

/**
 * The code and order id are forwarded unchanged to repository.requestDiscountCodeCheck.
 */
suspend fun OrderDiscountCodeCoroutine(viewModel: OrderViewModel,code:String,orderId:Long){
    viewModel.repository.requestDiscountCodeCheck(code,orderId)
}
