/*
 * Callback contract for chat message interactions; onMessageClick is overloaded, with one variant
 * also receiving the tapped view.
 */
package app.chat.listener2

import android.view.View
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage

interface ChatMessageListener {
    fun onMessageClick(chatDetailMessage: ChatDetailMessage, textView: View)
    fun onOrderClick(chatDetailMessage: ChatDetailMessage)
    fun onUpdateClick(chatDetailMessage: ChatDetailMessage)
    fun onMessageClick(chatDetailMessage: ChatDetailMessage)
}
