/*
 * Suspends while the AuthViewModel's repository records the given gender string.
 */
package app.viewmodel

suspend fun tagUserGender(viewModel: AuthViewModel, gender: String) {
    viewModel.repository.tagUserGender(gender)
}
