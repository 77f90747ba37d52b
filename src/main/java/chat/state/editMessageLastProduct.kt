/*
 * Action that copies lastProduct into the chat with the matching shopperId, then re-sorts the
 * list.
 */
package chat.state

import com.velvenex.android.model.chat.ChatModel

data class editMessageLastProduct(
    val chatModel: ChatModel?,
    val unit: Unit = Unit
)
