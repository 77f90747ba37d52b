package address.select

import androidx.lifecycle.ViewModel
import app.livedata.ProfileLiveData

/**
 * Shared across every page's fragment because it is scoped to the activity.
 */
class AddressSelectViewModel : ViewModel() {

    val provinces: ProfileLiveData<List<String>> = ProfileLiveData()
    val currentPage: ProfileLiveData<String> = ProfileLiveData()
    val messageEvent : ProfileLiveData<String> = ProfileLiveData()

    var province = ""
    var district = ""
    var subDistrict = ""
    var postCode = ""

    /**
     * One entry per chosen level, in the order chosen, trimmed as pages are left.
     */
    var selectedPath: MutableList<String> = ArrayList()

    fun postMessage(message:String){
        messageEvent.i(message)
    }

}
