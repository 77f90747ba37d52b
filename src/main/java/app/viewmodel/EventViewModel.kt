/*
 * Launches event list and event detail loads on a main-dispatcher scope, and hands each one to the
 * single EventRepository that the view model owns. launch drops whatever the repository calls
 * return, so results must be read from the repository.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.model.base.NextPageModel
import app.repository.EventRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EventViewModel(app: Application) : ViewModel() {
    val job = SupervisorJob()
    /**
     * Launched work starts on the main dispatcher; the supervisor job keeps one failed launch from
     * cancelling the others.
     */
    val mainScope = CoroutineScope(job + Dispatchers.Main)

    var requested = 0
    var hasMore = true

    val eventListRepository = EventRepository()

    fun loadEventList(nextPage: NextPageModel) {
        // The flag is set before launching, so it is already on when this call returns.
        eventListRepository.loadingMore = true
        mainScope.launch { eventListRepository.getEventList(nextPage) }
    }

    fun loadEventDetail(
        eventId: String?,
    ) {
        // A null eventId throws inside the launched coroutine, not at the call site.
        mainScope.launch { eventListRepository.getEventDetail(eventId!!) }
    }

    class EventViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any supertype of EventViewModel also passes this check.
            require(modelClass.isAssignableFrom(EventViewModel::class.java))
            { "Unable to construct viewmodel" }

            return EventViewModel(app) as T
        }
    }
}
