package app.repository

import androidx.lifecycle.u
import app.api.MessageErrorHandler
import app.api.MessageListErrorHandler
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import com.velvenex.android.model.ads.ReferCodeModel
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.HistoryOrderListResponse
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.model.order.PaymentGenQrcode
import com.velvenex.android.model.order.discountCode.DiscountCodeResponse
import com.velvenex.android.model.order.howtopay.HowToPayItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository {

    val error = u<ErrorModel>()
    // set while a history page is being fetched, and left set after a failed fetch
    var loading = false

    val orderDetail = u<HistoryOrder>()

    val addressSent = u<Boolean>()

    val addressOrder = u<HistoryOrder>()

    val qrCodePayment = u<PaymentGenQrcode>()

    val howToPayBanks = u<List<HowToPayItem>>()

    val historyList = u<HistoryOrderListResponse>()

    val shippedOrder = u<HistoryOrder>()

    var discountCode = u<DiscountCodeResponse>()
    var discountCodeResult = u<DiscountCodeResponse>()

    var orderStatus = u<OrderStatus>()

    val quotationOrder = u<HistoryOrder>()


    /**
     * The whole body runs as one task on the IO dispatcher, and this method has no loading or
     * error handling of its own.
     */
    suspend fun sendAddress(address: String, id: Long) {
        withContext(Dispatchers.IO, CheckDiscountCodeTask(address, this, id))
    }

    suspend fun sendAddressToOrder(orderId: Long, refer_code: String?) {
        withContext(Dispatchers.IO, CheckOrderStatusTask(orderId, refer_code, this))
    }

    /**
     * Each history method runs the same sequence: set loading, fetch, then publish the list to
     * historyList or the error with a retry attached. All five share historyList, so the last
     * fetch to finish decides what it holds.
     */
    suspend fun getHistoryCompleted(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            // Any exception is turned into a result by the handler, so failures and error
            // responses both go through the same status check below.
            val result = try {
                withContext(Dispatchers.IO, FetchCompletedHistory(page))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrderListResponse>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.j(result.data)
            } else {
                // A failed fetch leaves loading true, and only a successful one clears it. Code
                // that checks loading sees the repository as busy until a retry succeeds.
                loading = true
                // The retry keeps the same page object, so retrying asks for the page that failed
                // rather than the next one.
                result.error.errorCall = LoadCompletedHistoryRetry(this@OrderRepository, page)
                error.j(result.error)
            }
        }
    }

    suspend fun getHistoryPaid(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, FetchPaidHistory(page))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrderListResponse>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.j(result.data)
            } else {
                loading = true
                result.error.errorCall = LoadPaidHistoryRetry(this@OrderRepository, page)
                error.j(result.error)
            }
        }
    }

    suspend fun getHistoryPrepare(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, HistoryPrepareResultContinuation(page))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrderListResponse>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.j(result.data)
            } else {
                loading = true
                result.error.errorCall = LoadPrepareHistoryRetry(this@OrderRepository, page)
                error.j(result.error)
            }
        }
    }

    suspend fun getHistoryQuotation(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, HistoryQuotationFetchContinuation(page))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrderListResponse>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.j(result.data)
            } else {
                loading = true
                result.error.errorCall = HistoryQuotationContinuation(this@OrderRepository, page)
                error.j(result.error)
            }
        }
    }

    suspend fun getHistoryShipped(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, HistoryShippedFetchContinuation(page))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrderListResponse>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.j(result.data)
            } else {
                loading = true
                result.error.errorCall = HistoryShippedContinuation(this@OrderRepository, page)
                error.j(result.error)
            }
        }
    }

    /**
     * Nothing here tracks loading, unlike the history fetches. A failure only publishes the error
     * with a retry that calls this method again.
     */
    suspend fun getHowToPaymentBank() {
        withContext(Dispatchers.IO) {
            val list = try {
                withContext(Dispatchers.IO, HowToPaymentBankFetchContinuation())
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageListErrorHandler<List<HowToPayItem>>(e))
            }
            if (list.error.error == Error.SUCCESS) {
                howToPayBanks.j(list.data)
            } else {
                // This list call uses the list error handler, so the result has the same error and
                // data fields as the single-item calls.
                list.error.errorCall = HowToPaymentBankContinuation(this@OrderRepository)
                error.j(list.error)
            }
        }
    }

    /**
     * referCode may be null. A ReferCodeModel is still built and sent, just without utm values
     * copied in.
     */
    suspend fun getQRCodePayment(orderId: Long, referCode: ReferCodeEntity?) {
        val referCodeModel = ReferCodeModel()
        if (referCode != null) {
            referCodeModel.utm_source = referCode.utm_source
            referCodeModel.utm_campaign = referCode.utm_campaign
        }
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, QrCodePaymentFetchContinuation(orderId, referCodeModel))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<PaymentGenQrcode>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                qrCodePayment.j(result.data)
            } else {
                // The retry gets the original referCode entity, not the built model. Running it
                // calls this method again, which rebuilds the model from the entity.
                result.error.errorCall = QrCodePaymentContinuation(this@OrderRepository, orderId, referCode)
                error.j(result.error)
            }
        }
    }

    suspend fun sendAddressWithOrder(orderId: Long, address: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, SendAddressWithOrderFetchContinuation(orderId, address))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrder>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                // addressSent is set before addressOrder. Anything watching both sees the flag
                // before the returned order.
                addressSent.j(true)
                addressOrder.j(result.data)
            } else {
                // The retry holds the same orderId and address, so it repeats the exact request.
                result.error.errorCall = SendAddressWithOrderContinuation(this@OrderRepository, orderId, address)
                error.j(result.error)
            }
        }
    }

    suspend fun shippedSuccess(orderId: Long) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO, ShippedSuccessFetchContinuation(orderId))
            } catch (e: Exception) {
                withContext(Dispatchers.IO, MessageErrorHandler<HistoryOrder>(e))
            }
            if (result.error.error == Error.SUCCESS) {
                shippedOrder.j(result.data)
            } else {
                // A failure leaves shippedOrder unchanged. Only the error carries the retry for
                // this orderId.
                result.error.errorCall = ShippedSuccessContinuation(this@OrderRepository, orderId)
                error.j(result.error)
            }
        }
    }

    suspend fun sendDeliveryAddress(code: String, id: Long) {
        withContext(Dispatchers.IO, UseDiscountCode(code, this, id))
    }
}
