package app.chat.listener

import app.action.ActionCallback
import app.store.AddressStoreHolder
import chat.state.ChatState
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import descriptors.SerializerRegistry

class UpdateLastReadAction(private val subscribeId: String, private val activity: ChatDetailActivity) : ActionCallback {
    override fun invoke() {
        // The cast is unchecked; the first store is assumed to hold ChatState.
        val chatList = (SerializerRegistry.getInstance()
            .getStoreOne() as AddressStoreHolder<ChatState>).state.chatList
        if (!chatList.isNullOrEmpty()) {
            for (model in chatList) {
                if (model.subscribeId == subscribeId) {
                    // A null shopper or lastRead becomes the string "null".
                    activity.chatAdapter.read = model.shopper?.lastRead.toString()
                    activity.adapter.notifyDataSetChanged()
                    // Stops at the first chat whose subscribeId matches.
                    return
                }
            }
        }
    }
}
