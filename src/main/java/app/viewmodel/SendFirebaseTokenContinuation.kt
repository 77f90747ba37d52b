/*
 * Sends the token asynchronously in the AuthViewModel's coroutine scope.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun AuthViewModel.sendFirebaseToken(token: String) {
    viewModelScope.launch {
        repository.sendFirebaseToken(token)
    }
}
