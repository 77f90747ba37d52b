/*
 * Holds the web repository passed in by the caller, so WebPrivacyPolicyCoroutine and
 * WebTermConditionsCoroutine can reach it through this view model.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import app.repository.WebViewRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class WebViewModel(app:Application,repo: WebViewRepository):ViewModel(){
    private val viewModelJob=Job()
    private val viewModelScope= CoroutineScope(viewModelJob+Dispatchers.Main)
    val repository=repo
}
