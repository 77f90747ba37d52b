/*
 * Action that replaces the whole chat list with the given models.
 */
package chat.state

import com.velvenex.android.model.chat.ChatModel

data class refreshMessage(
    val chatModelList: List<ChatModel>,
    val unit: Unit = Unit
)
