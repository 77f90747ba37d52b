/*
 * Whitespace-only text fails the same as empty text.
 */
package profile.setting

/**
 * Validator of the profile's birthday field: a date must have been picked.
 */
object BirthDateRule : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotBlank()
}
