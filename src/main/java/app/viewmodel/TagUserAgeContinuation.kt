/*
 * A suspending AuthViewModel extension that passes the age to its repository's tagUserAge.
 */
package app.viewmodel

internal suspend fun AuthViewModel.tagUserAgeContinuation(age: String) {
    repository.tagUserAge(age)
}
