/*
 * Starts home-screen loads for category, search and promotion news on a main-thread coroutine
 * scope. Each call sets the repository's loading flag first, and the results stay inside the
 * repository. The scope runs on a SupervisorJob, so one failed load does not cancel the others,
 * and onCleared cancels them all.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.HomeRepository
import com.velvenex.android.model.base.NextPageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HomeViewModel(app: Application) : ViewModel() {

    val repository: HomeRepository =
        HomeRepository()

    var canLoadMore = true
    var pageIndex = 0
    var query: String? = null

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    class HomeViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype such as ViewModel itself, which still gets
            // a HomeViewModel.
            if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return HomeViewModel(application) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    /**
     * Viewmodel coroutine job
     */
    private val job = SupervisorJob()

    /**
     * Viewmodel coroutine scope
     */
    val scope = CoroutineScope(job + Dispatchers.Main)

    fun getCategory(nextPage: NextPageModel, categoryKey: String?) {
        // The flag is set before launch, so it is already true when this call returns, before the
        // dispatched coroutine starts.
        repository.loading = true
        scope.launch { repository.getCategory(nextPage, categoryKey) }
    }

    fun getSearch(nextPage: NextPageModel, keyword: String?) {
        repository.loading = true
        scope.launch { repository.getSearch(nextPage, keyword) }
    }

    fun getPromotionNews(nextPage: NextPageModel) {
        nextPage.after
        repository.loading = true
        scope.launch { repository.getPromotionNews(nextPage) }
    }
}
