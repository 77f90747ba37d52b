/*
 * Holds a view type, any payload, and a tag defaulting to "general".
 */
package app.ads

data class ObjectType(
    val viewType: Int,
    var any: Any?,
    var tag: String? = "general"
)
