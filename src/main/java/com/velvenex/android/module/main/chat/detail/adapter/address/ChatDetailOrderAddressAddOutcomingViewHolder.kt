/*
 * Outgoing bubble for address-add messages: it binds only through the base outgoing text holder,
 * then casts the payload to ChatMessageState, which throws for any other payload type.
 */
package com.velvenex.android.module.main.chat.detail.adapter.address

import android.view.View
import app.chat.listener2.ChatMessageState
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.stfalcon.chatkit.messages.MessageHolders

class ChatDetailOrderAddressAddOutcomingViewHolder(
    binding: View,
    payload: Any,
) :
    MessageHolders.OutcomingTextMessageViewHolder<ChatDetailMessage>(binding, payload) {
    override fun onBind(data: ChatDetailMessage?) {
        super.onBind(data)
        val attachmentState = payload as ChatMessageState
    }
}
