/*
 * Holds one AddressRepository and fetches its address list in a coroutine on the main dispatcher.
 * All coroutines are children of a single Job, which onCleared cancels, and a nested factory
 * builds the ViewModel from an Application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.AddressRepository
import com.velvenex.android.model.address.AddressModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddressViewModel(app: Application) : ViewModel() {

    val job = Job()
    /**
     * Binding the scope to job lets one cancel stop every coroutine launched here.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)
    val repository: AddressRepository

    init {
        repository = AddressRepository()
    }

    var selectedAddress: AddressModel? = null

    var selectedAddressId: String? = null

    fun getAddressList() {
        scope.launch {
            repository.getAddressList()
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    //setup viewmodel factory
    class AddressViewModelFactory(
        val app: Application
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is also true for a supertype such as ViewModel itself; any other class throws.
            return if (modelClass.isAssignableFrom(AddressViewModel::class.java)) {
                AddressViewModel(app) as T
            } else {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }

}
