/*
 * Order view model that launches repository calls for order status, the shipping address and paged
 * order history on the main thread. All launched work belongs to one Job, which is cancelled when
 * the view model is cleared. The nested factory is how a provider builds it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.OrderRepository
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.history.HistoryOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderViewModel(app: Application) : ViewModel() {

    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared stops any repository
     * call still running.
     */
    private val viewModelJob = Job()
    private val viewModelScope = CoroutineScope(viewModelJob + Dispatchers.Main)

    val repository = OrderRepository()
    var initialized = true

    var historyOrder: HistoryOrder? = null

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Builds an OrderViewModel when the requested class is OrderViewModel or a supertype of it;
     * any other class throws.
     */
    class OrderViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OrderViewModel::class.java)) {
                return OrderViewModel(application) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    fun checkStatusOrder(orderId: Long,postId:String) {
        viewModelScope.launch {
            repository.requestOrderStatus(orderId,postId)
        }
    }

    fun sendAddressWithOrder(orderId: Long,addressId: String) {
        viewModelScope.launch{
            repository.sendAddressWithOrder(orderId,addressId)
        }
    }

    /**
     * Picks the history loader by page key and launches it with the next page model; unknown keys
     * do nothing.
     */
    fun navigateToNextPage(page:String,nextPage:NextPageModel) {
        when(page){
            "page_shipped"-> viewModelScope.launch {
                //載入下一個分頁資料
                HistoryShippedTask(this@OrderViewModel, nextPage)
            }
            "page_paid"->viewModelScope.launch {
                // Constructs the paid-history loader and invokes it inside the launched coroutine.
                GetHistoryPaidCoroutine(this@OrderViewModel, nextPage)()
            }
            "page_PREPARE"->viewModelScope.launch {
                GetHistoryPrepareCoroutine(this@OrderViewModel, nextPage)()
            }
            "page_quotatio"->viewModelScope.launch {
                HistoryQuotationTask(this@OrderViewModel, nextPage)
            }
            "page_complete"->viewModelScope.launch{
                GetHistoryCompletedCoroutine(this@OrderViewModel, nextPage)()
            }
            else->{
                //none
            }
        }
    }

}
