package app.events

/**
 * Store action: the loved count of the promotion with this id goes up by one.
 */
data class LovedUpdateEvent(val id: String)
