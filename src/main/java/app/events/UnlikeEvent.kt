package app.events

/**
 * Store action: the promotion with this id is no longer liked (loved).
 */
data class UnlikeEvent(val id: String)
