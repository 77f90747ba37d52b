package app.events

/**
 * Store action: the promotion with this id is now bookmarked (favourite).
 */
data class FavoriteEvent(val id: String)
