/*
 * Runs the repository's GetAllReferCode call on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.viewmodel

import app.repository.GetAllReferCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DatabaseViewModel.getAllReferCodeCoroutine() = withContext(Dispatchers.IO) {
    repository.GetAllReferCode()
}
