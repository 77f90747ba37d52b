/*
 * Mutable holder for the imgShopper and read strings, both defaulting to empty, plus a nullable
 * listener.
 */
package app.chat.listener2

class ChatMessageState(
    var imgShopper: String = "",
    var read: String = ""
) {
    @JvmField var listener: ChatMessageListener? = null
}
