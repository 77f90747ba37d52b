/*
 * Any non-empty text passes, including text made only of spaces, such as " ".
 */
package app.address.observers

/**
 * Validator of the address form's required fields: something must be filled in.
 */
object RequiredValidator : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.isNotEmpty()
    }
}
