package app.events

/**
 * Store action: the promotion with this id is now liked (loved).
 */
data class LikeEvent(val id: String)
