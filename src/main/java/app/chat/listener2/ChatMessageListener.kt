package app.chat.listener2

import android.view.View
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage

interface ChatMessageListener {
    fun onMessageClick(chatDetailMessage: ChatDetailMessage, textView: View)
    fun onMessageLongClick(chatDetailMessage: ChatDetailMessage)
    fun onMessageResend(chatDetailMessage: ChatDetailMessage)
    fun onMessageCopy(chatDetailMessage: ChatDetailMessage)
}
