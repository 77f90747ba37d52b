/*
 * Register password length check.
 */
package app.register

/**
 * Validator of the register password field: Firebase accounts need at least six characters.
 */
object PasswordValidator : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        // Every character counts, spaces included: "12345" fails and "123456" passes.
        return text.length >= 6
    }
}
