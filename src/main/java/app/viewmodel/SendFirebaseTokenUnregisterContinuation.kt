/*
 * Unregisters the token asynchronously through the repository in the AuthViewModel's scope.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AuthViewModel.sendFirebaseTokenUnregister(token: String) {
    viewModelScope.launch {
        repository.sendFirebaseTokenUnregister(token)
    }
}
