/*
 * Starts the refer-code request for eventId on the view model's scope without waiting for it.
 */
package app.viewmodel

import kotlinx.coroutines.launch

suspend fun DatabaseViewModel.getReferCode(eventId: String) {
    scope.launch { repository.getReferCode(eventId) }
}
