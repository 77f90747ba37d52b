/*
 * Enables the chat submit button only while the typed text is non-empty.
 */
package app.chat.listener

import kotlin.Function1
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class SendButtonToggleAction(private val activity:ChatDetailActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        activity.binding.submit.isEnabled = text.isNotEmpty()
    }
}
