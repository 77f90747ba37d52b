/*
 * Starts the repository's database removal on the view model's scope without waiting for it.
 */
package app.viewmodel

import kotlinx.coroutines.launch

suspend fun DatabaseViewModel.removeDatabase() {
    scope.launch { repository.removeDatabase() }
}
