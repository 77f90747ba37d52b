package app.chat.listener

import app.action.AddressSelectCallback
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class SendButtonToggleAction(private val activity:ChatDetailActivity) : AddressSelectCallback {
    override fun invoke(text: String) {
        // Send is enabled only while the input text is non-empty.
        activity.binding.sendButton.isEnabled = text.isNotEmpty()
    }
}
