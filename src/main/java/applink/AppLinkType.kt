/*
 * Labels a link as "Applink" or "Unclassified" and appends the name in parentheses when present,
 * e.g. "Applink(home)".
 */
package applink

class AppLinkType(val name: String?, val appLink: Boolean) {
    override fun toString(): String {
        val type = if (appLink) {
            "Applink"
        } else {
            "Unclassified"
        }
        return if (name != null) {
            "$type($name)"
        } else {
            type
        }
    }
}
