/*
 * Blank or whitespace-only text means no option was chosen.
 */
package profile.setting

/**
 * Validator of the profile's gender field: one of the options must have been chosen.
 */
object GenderRule : (String) -> Boolean {
    override fun invoke(text: String): Boolean = text.isNotBlank()
}
