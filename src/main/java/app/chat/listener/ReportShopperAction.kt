package app.chat.listener

import app.action.ActionCallback
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.setting.ReportActivity

class ReportShopperAction(private val activity: ChatDetailActivity) : ActionCallback {
    override fun invoke() {
        // Reads the lateinit chatModel directly, so it needs the model to be set already; without
        // a shopper id nothing opens.
        activity.chatModel.shopperId?.let {
            ReportActivity.start(
                activity,
                it,
                activity.chatModel.profileShopper?.displayName ?: ""
            )
        }
    }
}
