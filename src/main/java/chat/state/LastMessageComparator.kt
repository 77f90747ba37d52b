package chat.state

import com.velvenex.android.model.chat.ChatModel
import java.util.Comparator

// Orders chats by the timestamp of their last message, newest first.
class LastMessageComparator : Comparator<ChatModel> {


    override fun compare(first: ChatModel, second: ChatModel): Int {
        // Arguments are swapped so a later timestamp sorts first; how a missing last message ranks
        // is left to compareValues.
        return compareValues(
            second.lastMessage?.timestamp,
            first.lastMessage?.timestamp
        )
    }
}
