package app.chat.listener

import app.action.ActionCallback
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class BackPressAction(private val activity: ChatDetailActivity) : ActionCallback {
    override fun invoke() {
        // Behaves exactly as the system back button.
        activity.onBackPressed()
    }
}
