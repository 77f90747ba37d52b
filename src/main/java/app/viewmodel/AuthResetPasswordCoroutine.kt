/*
 * Sends a password reset request, with the given code wrapped in ResetPassCode, through the auth
 * view model's repository.
 */
package app.viewmodel

import com.velvenex.android.model.auth.login.ResetPassCode

class AuthResetPasswordCoroutine(
    private val authResetPasswordViewModel: AuthViewModel,
    private val passCode: String,
) {
    suspend fun resetPassWord() = authResetPasswordViewModel.repository.resetPassWord(ResetPassCode(passCode))
}
