/*
 * Action that sets the buyer's newMsg to zero for the given room.
 */
package chat.state

data class readMessage(
    val roomId: String,
    val unit: Unit = Unit
)
