package app.events

/**
 * Store action: the loved count of the promotion with this id goes down by one.
 */
data class UnlovedUpdateEvent(val id: String)
