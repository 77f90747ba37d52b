/*
 * Holds picker state shared by all pages: one field per chosen level, the ordered path of chosen
 * values, and live data for the path, current page and messages.
 */
package address.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddressSelectViewModel : ViewModel() {

    val provinces: MutableLiveData<List<String>> = MutableLiveData()
    val currentPage: MutableLiveData<String> = MutableLiveData()
    val messageEvent : MutableLiveData<String> = MutableLiveData()

    var province = ""
    var district = ""
    var subDistrict = ""
    var postCode = ""

    var selectedPath: MutableList<String> = ArrayList()

    fun postMessage(message:String){
        messageEvent.value = message
    }

}
