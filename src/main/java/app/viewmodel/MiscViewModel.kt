/*
 * Holds an ImageScoreRepository and a coroutine scope on the main dispatcher. Its nested factory
 * lets ViewModelProvider build it from an Application.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.ImageScoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MiscViewModel(application: Application) : ViewModel() {
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)
    val repository = ImageScoreRepository()


    class MiscViewModelFactory(
        private val application: Application
    ) : ViewModelProvider.Factory {
        // Accepts any requested class that MiscViewModel can be assigned to; any other class
        // throws IllegalArgumentException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(MiscViewModel::class.java)) {
                return MiscViewModel(application) as T
            }
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
