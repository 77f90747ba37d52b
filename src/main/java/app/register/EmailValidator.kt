/*
 * Register e-mail check, used as a String predicate.
 */
package app.register

import android.util.Patterns

/**
 * Validator of the register e-mail field: the trimmed text must be an e-mail address.
 */
object EmailValidator : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val email = text.trim()
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
