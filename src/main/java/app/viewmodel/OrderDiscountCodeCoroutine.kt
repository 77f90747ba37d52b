package app.viewmodel

/**
 * The code and amount are forwarded unchanged to repository.sendAddress.
 */
suspend fun OrderDiscountCodeCoroutine(viewModel: OrderViewModel,code:String,amount:Long){
    viewModel.repository.sendAddress(code,amount)
}
