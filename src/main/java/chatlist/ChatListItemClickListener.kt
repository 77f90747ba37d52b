/*
 * Handles a tap on a chat list row by starting the chat detail screen for that row's room.
 */
package chatlist

import com.velvenex.android.model.chat.ChatModel
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.main.chat.list.ChatListActivity

/**
 * Opens the tapped chat room, titled with the shopper's display name.
 */
class ChatListItemClickListener(private val activity: ChatListActivity) : (ChatModel, Int) -> Unit {
    override fun invoke(model: ChatModel, position: Int) {
        // A missing room id or display name is passed on as an empty string.
        ChatDetailActivity.start(
            activity,
            model.roomId ?: "",
            model.profileShopper?.displayName ?: ""
        )
    }
}
