/*
 * Extension functions on OrderViewModel. Each returns at once after launching one coroutine, which
 * viewModelScope cancels when the view model is cleared. Calls are not deduplicated, so two quick
 * calls start two requests. Every call except getQRCodePayment goes through a helper class given
 * the view model; getQRCodePayment calls the repository directly.
 */
package app.order

import androidx.lifecycle.viewModelScope
import app.viewmodel.GetHistoryOrderDetailCoroutine
import app.viewmodel.HowToPaymentBankFetch
import app.viewmodel.OrderDiscountCodeCoroutine
import app.viewmodel.OrderViewModel
import app.viewmodel.QuotationOrderFetch
import app.viewmodel.ShippedSuccessFetch
import app.viewmodel.UseDiscountCodeCoroutine
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import kotlinx.coroutines.launch

/**
 * Order requests started by the order screens. Each one runs in the view model's scope; its
 * result or error arrives through the repository's LiveData.
 */

/** Marks the order as received by the buyer; the updated order arrives in shippedOrder. */
fun OrderViewModel.confirmShipped(orderId: Long) {
    // Inside launch, this is the coroutine scope, so the view model is passed as
    // this@confirmShipped.
    viewModelScope.launch { ShippedSuccessFetch(orderId, this@confirmShipped) }
}

/** Loads one order; it arrives in orderDetail. */
fun OrderViewModel.getHistoryOrderDetail(orderId: Long) {
    viewModelScope.launch { GetHistoryOrderDetailCoroutine(this@getHistoryOrderDetail, orderId)() }
}

/** Loads the quotation to check before payment; it arrives in quotation. */
fun OrderViewModel.fetchQuotationOrder(orderId: Long) {
    viewModelScope.launch { QuotationOrderFetch(orderId, this@fetchQuotationOrder) }
}

/** Checks a discount code against the order; the answer arrives in discountCode. */
fun OrderViewModel.checkDiscountCode(orderId: Long, code: String) {
    // checkDiscountCode takes the order id first, while useDiscountCode takes the code first.
    viewModelScope.launch { OrderDiscountCodeCoroutine(this@checkDiscountCode, code, orderId) }
}

/** Applies a discount code to the order; the answer arrives in discountCodeResult. */
fun OrderViewModel.useDiscountCode(code: String, orderId: Long) {
    viewModelScope.launch { UseDiscountCodeCoroutine(this@useDiscountCode, code, orderId) }
}

/** Loads the bank payment instructions; they arrive in howToPayBanks. */
fun OrderViewModel.fetchHowToPayBank() {
    viewModelScope.launch { HowToPaymentBankFetch(this@fetchHowToPayBank) }
}

/** Creates the payment QR code for the order; referCode may be null. It arrives in qrCodePayment. */
fun OrderViewModel.getQRCodePayment(orderId: Long, referCode: ReferCodeEntity?) {
    // A null referCode is passed on as it is.
    viewModelScope.launch { repository.getQRCodePayment(orderId, referCode) }
}
