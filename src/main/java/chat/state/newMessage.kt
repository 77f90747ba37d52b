/*
 * Action that updates or appends a shopper's chat, then sorts newest first.
 */
package chat.state

import com.velvenex.android.model.chat.ChatModel

data class newMessage(
    val chatModel: ChatModel,
    val unit: Unit = Unit
)
