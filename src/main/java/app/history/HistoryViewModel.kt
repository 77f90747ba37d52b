package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.history.HistoryOrder

/**
 * Shared by the history screen and its five order tabs (it is scoped to the activity). A value
 * posted to pageStateN brings tab N to the front and makes that tab reload its list.
 */
class HistoryViewModel : ViewModel() {

    val pageState0 = MutableLiveData<Boolean>()
    val pageState1 = MutableLiveData<Boolean>()
    val pageState2 = MutableLiveData<Boolean>()
    val pageState3 = MutableLiveData<Boolean>()
    val pageState4 = MutableLiveData<Boolean>()

    val paymentResult = MutableLiveData<Any?>()
    val statusResult = MutableLiveData<Any?>()
    val cancelResult = MutableLiveData<Any?>()

    val selectedAddress = MutableLiveData<AddressModel?>()
    val selectedOrder = MutableLiveData<HistoryOrder?>()
}
