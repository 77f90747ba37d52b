/*
 * Builds path strings for posts, events and article sections. Unknown article page keys fall back
 * to "/article", and a null id appears as the text "null" in the path.
 */
package app.analytics

object PathMapper {
    fun toPostPath(postId: String?) = "/p/$postId"
    fun toEventPath(eventId: String?) = "/s/$eventId"
    fun articlePath(page: String) = when (page) {
        "page_pro_trendy" -> "/article/pro-update"
        "page_pro_talking" -> "/article/pro-talking"
        "page_pro_smart" -> "/article/pro-smart"
        "page_pro_eat" -> "/article/pro-eat"
        "page_pro_chic" -> "/article/pro-fashion"
        "page_pro_travel" -> "/article/pro-travel"
        else -> "/article"
    }
}
