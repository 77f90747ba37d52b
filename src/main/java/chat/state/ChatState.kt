/*
 * Holds the chat list that the reducer edits; the no-argument constructor starts it empty.
 */
package chat.state

import com.velvenex.android.model.chat.ChatModel

data class ChatState(
    var chatList: MutableList<ChatModel>
) {
    constructor(): this(mutableListOf())
}
