package app.events

/**
 * Store action: the promotion with this id is no longer bookmarked (favourite).
 */
data class UnfavoriteEvent(val id: String)
