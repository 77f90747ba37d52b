/*
 * Passes any text with at least one non-whitespace character.
 */
package profile.setting

/**
 * Validator of the profile's display name: it must not be blank.
 */
object DisplayNameRule : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotBlank()
}
