/*
 * Report detail predicate: whitespace-only text such as "   " fails.
 */
package app.setting

/**
 * Validator of the report screen's detail text: something must be written.
 */
object ReasonDetailValidator : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.isNotBlank()
    }
}
