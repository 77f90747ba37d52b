/*
 * Mutable state holding one nullable status string, empty by default.
 */
package garmetec

data class GarmeTecState(
    var status: String? = ""
)
