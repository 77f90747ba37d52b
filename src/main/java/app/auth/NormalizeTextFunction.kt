/*
 * isNotBlank rejects both empty text and text made only of whitespace, such as three spaces.
 */
package app.auth

/**
 * Validator of the login password field: any non-blank password is accepted.
 */
object NormalizeTextFunction : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.isNotBlank()
    }
}
