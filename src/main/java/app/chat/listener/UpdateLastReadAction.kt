/*
 * Syncs the chat screen's read marker with the shared chat store. It scans the store's chat list
 * for the first entry with this subscribe id, copies that shopper's lastRead into the activity's
 * message state as text, and redraws the message list.
 */
package app.chat.listener

import kotlin.Function0
import org.reduxkotlin.Store
import chat.state.ChatState
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import descriptors.SerializerRegistry

class UpdateLastReadAction(private val subscribeId: String, private val activity: ChatDetailActivity) : Function0<Unit> {
    override fun invoke() {
        val chatList = (SerializerRegistry
            .storeOne as Store<ChatState>).state.chatList
        if (!chatList.isNullOrEmpty()) {
            for (model in chatList) {
                if (model.subscribeId == subscribeId) {
                    activity.messageState.read = model.shopper?.lastRead.toString()
                    activity.adapter.notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
