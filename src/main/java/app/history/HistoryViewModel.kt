/*
 * Holds the LiveData that the history screen and its tabs exchange; none of it is written here.
 * The three named results are getters over the same objects, so posting to paymentResult is
 * posting to pageState1, and an observer of either one sees it.
 */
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

    // The order screens' names for the tab signals: a payment lands in the paid tab, a status
    // change such as "received" in the shipped tab, and a closed order in the completed tab.
    val paymentResult get() = pageState1
    val statusResult get() = pageState3
    val cancelResult get() = pageState4

    /**
     * Typed nullable, so null is a valid posted value as well as the starting one.
     */
    val selectedAddress = MutableLiveData<AddressModel?>()
    val selectedOrder = MutableLiveData<HistoryOrder?>()
}
