/*
 * Trims first, so " 123456789 " passes, while dashes, inner spaces or a plus sign fail.
 */
package profile.setting

/**
 * Validator of the profile's mobile number: digits only, 9 to 10 of them.
 */
object MobileRule : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        val mobile = text.trim()
        return mobile.length in 9..10 && mobile.all { it.isDigit() }
    }
}
