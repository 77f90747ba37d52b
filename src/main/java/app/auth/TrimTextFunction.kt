package app.auth

import android.util.Patterns

/**
 * Validator of the login e-mail field: the trimmed text must be an e-mail address.
 */
object TrimTextFunction : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val email = text.trim()
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
