/*
 * Starts shopper repository requests, each in its own coroutine on the main dispatcher, and
 * returns without waiting for them. The review, event-list and review-order requests first set the
 * repository's isLoading flag to true on the calling thread, and nothing here sets it back. All
 * launches share one Job, which onCleared cancels, and a nested factory creates the ViewModel.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ShopperRepository
import com.velvenex.android.model.base.NextPageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShopperViewModel(app: Application) : ViewModel() {

    val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val repository: ShopperRepository

    init {
        repository = ShopperRepository()

    }

    fun getCreditShopper(id: String) {
        scope.launch {
            repository.getCreditShopper(id)
        }
    }

    fun getReview(idShopper: String, nextPage: NextPageModel) {
        // Setting the flag before the launch means it is already true when this call returns.
        repository.isLoading = true
        scope.launch {
            repository.getReview(idShopper, nextPage)
        }
    }

    fun getEventShopperList(
        shopperId: Long,
        nextPage: NextPageModel
    ) {
        repository.isLoading = true
        scope.launch {
            repository.getEventShopperList(shopperId, nextPage)
        }

    }

    fun getReviewOrder(id: Long) {
        repository.isLoading = true
        scope.launch {
            repository.getReviewOrder(id)
        }
    }

    fun reportShopper(shopperId: String, reason: String, phone: String, reasonDetail: String) {
        scope.launch {
            // The five-argument call resolves to the top-level suspend reportShopper, not to this
            // four-parameter method.
            reportShopper(this@ShopperViewModel, shopperId, reason, phone, reasonDetail)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    //setup viewmodel factory
    class ShopperViewModelFactory(
        val app: Application
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Requesting ViewModel itself also matches, and unrelated classes throw.
            return if (modelClass.isAssignableFrom(ShopperViewModel::class.java)) {
                ShopperViewModel(app) as T
            } else {
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }
}
