/*
 * Wraps the backend's order calls (history pages, payment QR codes, how-to-pay banks, address
 * updates, receipt confirmation, discount codes and status checks) and publishes each outcome into
 * LiveData fields instead of returning it. Each suspend method runs the call in a coroutine
 * context, turns either the response or a caught exception into a result carrying an error field,
 * then posts the data on success or posts that error to the shared error LiveData. On failure it
 * sets errorCall to a lambda that reruns the same method with the same arguments, so whoever
 * observes error can retry. The five history loaders share the loading flag and the historyList
 * LiveData, so whichever load posts last is what observers see.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.handlerMessage
import com.velvenex.android.manager.database.entity.ReferCodeEntity
import com.velvenex.android.model.ads.ReferCodeModel
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.HistoryOrderListResponse
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.model.history.toBaseResult
import com.velvenex.android.model.order.PaymentGenQrcode
import com.velvenex.android.model.order.toBaseResult
import com.velvenex.android.model.order.discountCode.DiscountCodeRequest
import com.velvenex.android.model.order.discountCode.DiscountCodeResponse
import com.velvenex.android.model.order.discountCode.toBaseResult
import com.velvenex.android.model.order.howtopay.HowToPayItem
import com.velvenex.android.model.order.howtopay.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no cached data of its own beyond the last values posted into its LiveData fields; callers
 * read results by observing these fields after invoking a method.
 */
class OrderRepository {

    /**
     * Shared by every request method, so one observer sees failures from all of them and can
     * invoke errorCall to rerun the failed request.
     */
    val error = MutableLiveData<ErrorModel>()
    // set while a history page is being fetched, and left set after a failed fetch
    var loading = false

    val quotation = MutableLiveData<HistoryOrder>()

    /**
     * Only ever posted true, after a successful address update; it is never reset to false here.
     */
    val addressSent = MutableLiveData<Boolean>()

    val addressOrder = MutableLiveData<HistoryOrder>()

    val qrCodePayment = MutableLiveData<PaymentGenQrcode>()

    val howToPayBanks = MutableLiveData<List<HowToPayItem>>()

    /**
     * All five history loaders post into this one field, so it holds whichever page arrived last,
     * regardless of which status it came from.
     */
    val historyList = MutableLiveData<HistoryOrderListResponse>()

    val shippedOrder = MutableLiveData<HistoryOrder>()

    /**
     * Filled by checkDiscountCode with the response data on success.
     */
    var discountCode = MutableLiveData<DiscountCodeResponse>()
    var discountCodeResult = MutableLiveData<DiscountCodeResponse>()

    /**
     * Filled by checkStatusOrder, whose posted object has its id and post_id overwritten with the
     * caller's arguments.
     */
    var orderStatus = MutableLiveData<OrderStatus>()

    val orderDetail = MutableLiveData<HistoryOrder>()


    /**
     * Hops to IO and then calls checkDiscountCode, which itself switches to Main before making the
     * request.
     */
    suspend fun requestDiscountCodeCheck(code: String, orderId: Long) {
        withContext(Dispatchers.IO) { checkDiscountCode(code, orderId) }
    }

    /**
     * Same shape as requestDiscountCodeCheck, delegating to checkStatusOrder.
     */
    suspend fun requestOrderStatus(orderId: Long, postId: String?) {
        withContext(Dispatchers.IO) { checkStatusOrder(orderId, postId) }
    }

    /**
     * Sets loading before switching threads, so a caller that checks the flag right after
     * launching sees a load in progress.
     */
    suspend fun getHistoryCompleted(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            // Both branches produce the same result type, so a thrown exception goes through the
            // same success check as a server error.
            val result = try {
                // Null cursors become empty strings, so a page with neither since nor after set is
                // sent with two empty values.
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getCompletedOrders(page.since.orEmpty(), page.after.orEmpty()).toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.postValue(result.data)
            } else {
                loading = true
                // The retry captures this same page object, so it refetches the same page rather
                // than the next one.
                result.error.errorCall = { getHistoryCompleted(page) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Same flow as getHistoryCompleted but for the paid-orders endpoint.
     */
    suspend fun getHistoryPaid(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getPaidOrders(page.since.orEmpty(), page.after.orEmpty()).toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.postValue(result.data)
            } else {
                loading = true
                result.error.errorCall = { getHistoryPaid(page) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Same flow as getHistoryCompleted but for the preparing-orders endpoint; the elvis operators
     * give the same empty-string default as orEmpty.
     */
    suspend fun getHistoryPrepare(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getPreparingOrders(page.since ?: "", page.after ?: "").toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.postValue(result.data)
            } else {
                loading = true
                result.error.errorCall = { getHistoryPrepare(page) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Same flow as getHistoryCompleted but for the quotation-orders endpoint.
     */
    suspend fun getHistoryQuotation(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getQuotationOrders(page.since ?: "", page.after ?: "").toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.postValue(result.data)
            } else {
                loading = true
                result.error.errorCall = { getHistoryQuotation(page) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Same flow as getHistoryCompleted but for the shipped-orders endpoint.
     */
    suspend fun getHistoryShipped(page: NextPageModel) {
        loading = true
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getShippedOrders(page.since ?: "", page.after ?: "").toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                loading = false
                historyList.postValue(result.data)
            } else {
                loading = true
                result.error.errorCall = { getHistoryShipped(page) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Unlike the history loaders, this neither touches loading nor takes arguments, so its retry
     * simply repeats the whole fetch.
     */
    suspend fun getHowToPaymentBank() {
        withContext(Dispatchers.IO) {
            val list = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.getHowToPayItems().toBaseResultList() }
            } catch (e: Exception) {
                // Uses the list form of the error wrapper so the result matches the list type
                // returned by toBaseResultList.
                withContext(Dispatchers.IO) { e.messageListError() }
            }
            if (list.error.error == Error.SUCCESS) {
                howToPayBanks.postValue(list.data)
            } else {
                list.error.errorCall = { getHowToPaymentBank() }
                error.postValue(list.error)
            }
        }
    }

    /**
     * Builds the referral model before switching threads; with a null referCode, a default
     * ReferCodeModel is sent with only what its constructor sets.
     */
    suspend fun getQRCodePayment(orderId: Long, referCode: ReferCodeEntity?) {
        val referCodeModel = ReferCodeModel()
        if (referCode != null) {
            referCodeModel.utm_source = referCode.utm_source
            referCodeModel.utm_campaign = referCode.utm_campaign
        }
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.generatePaymentQrcode(orderId, referCodeModel).toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                qrCodePayment.postValue(result.data)
            } else {
                // The retry passes the original entity, not the built model, so the model is
                // rebuilt from it on each attempt.
                result.error.errorCall = { getQRCodePayment(orderId, referCode) }
                error.postValue(result.error)
            }
        }
    }

    suspend fun sendAddressWithOrder(orderId: Long, addressId: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.updateQuotationAddress(orderId, addressId).toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                // The flag is posted before the order, so an observer of addressSent may run
                // before addressOrder holds the new value.
                addressSent.postValue(true)
                addressOrder.postValue(result.data)
            } else {
                // The retry holds the same orderId and addressId, so it repeats the exact request.
                result.error.errorCall = { sendAddressWithOrder(orderId, addressId) }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Confirms receipt of the given order and posts the returned order to shippedOrder.
     */
    suspend fun shippedSuccess(orderId: Long) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) { RetrofitManager.backendApi.confirmOrderReceived(orderId).toBaseResult() }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageErrorWrapper() }
            }
            if (result.error.error == Error.SUCCESS) {
                shippedOrder.postValue(result.data)
            } else {
                // The retry repeats the confirmation for the same orderId.
                result.error.errorCall = { shippedSuccess(orderId) }
                error.postValue(result.error)
            }
        }
    }

    suspend fun useDiscountCode(code: String, orderId: Long) {
        // Hands this repository itself to UseDiscountCode along with the code and order id,
        // running it in the IO context.
        withContext(Dispatchers.IO) { UseDiscountCode(this@OrderRepository, code, orderId) }
    }

    /**
     * Runs on Main and lets handlerMessage produce the result, instead of the try/catch used by
     * the methods above.
     */
    suspend fun checkStatusOrder(orderId: Long, post_id: String?) {
        withContext(Dispatchers.Main) {
            val result = handlerMessage {
                RetrofitManager.backendApi.checkOrderStatus(orderId).toBaseResult()
            }
            // On success the status object is stamped with the caller's orderId and post_id, so
            // observers can tell which order and post it belongs to.
            if (result.error.error == Error.SUCCESS) {
                (result.data as OrderStatus?)?.id = orderId
                (result.data as OrderStatus?)?.post_id = post_id
                (orderStatus as MutableLiveData<Any?>).postValue(result.data)
            } else {
                // The retry captures both arguments, so it repeats the check for the same order
                // and post.
                result.error.errorCall = {
                    checkStatusOrder(orderId, post_id)
                }
                error.postValue(result.error)
            }
        }
    }

    /**
     * Wraps the code in a DiscountCodeRequest body and sends it for the given order; success goes
     * to discountCode.
     */
    suspend fun checkDiscountCode(code: String, orderId: Long) {
        withContext(Dispatchers.Main) {
            val request = DiscountCodeRequest(code)
            val result = handlerMessage {
                RetrofitManager.backendApi.checkDiscountCode(orderId, request).toBaseResult()
            }
            if (result.error.error == Error.SUCCESS) {
                (discountCode as MutableLiveData<Any?>).postValue(result.data)
            } else {
                // The retry reruns the check with the same code and orderId.
                result.error.errorCall = {
                    checkDiscountCode(code, orderId)
                }
                error.postValue(result.error)
            }
        }
    }
}
