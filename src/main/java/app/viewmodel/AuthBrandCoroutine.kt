/*
 * Fetches the brand through the auth view model's repository.
 */
package app.viewmodel

class AuthBrandCoroutine(
    private val authBrandViewModel: AuthViewModel,
) {
    suspend fun getBrand() = authBrandViewModel.repository.getBrand()
}
