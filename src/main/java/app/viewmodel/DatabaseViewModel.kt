/*
 * Runs referral-code writes off the main thread. setReferCode starts a coroutine in the
 * main-dispatcher scope, switches to the IO dispatcher, and there builds and invokes a
 * SetReferCodeAction against this view model's own DatabaseRepository. The nested factory lets
 * ViewModelProvider construct the view model with an Application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.DatabaseRepository
import app.repository.SetReferCodeAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatabaseViewModel(application: Application) : ViewModel() {
    /**
     * Parent of scope, so every coroutine launched through scope is a child of this job.
     */
    private val job = Job()
    // creating a new scope
    val scope = CoroutineScope(job + Dispatchers.Main)
    val repository = DatabaseRepository()

    fun setReferCode(code: String, callerId: String, referId: String) {
        scope.launch {
            withContext(Dispatchers.IO) {
                SetReferCodeAction(
                    code = code,
                    userId = callerId,
                    sourceId = referId,
                    repository
                )()
            }
        }
    }

    class DatabaseViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts DatabaseViewModel or any supertype of it; any other class throws.
            if (modelClass.isAssignableFrom(DatabaseViewModel::class.java))
                return DatabaseViewModel(application) as T
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
