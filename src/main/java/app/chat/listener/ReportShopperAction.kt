/*
 * Opens the report screen for the chat's shopper, passing the shopper id and display name; the
 * name is empty when the profile or name is missing.
 */
package app.chat.listener

import kotlin.Function0
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity
import com.velvenex.android.module.setting.ReportActivity

class ReportShopperAction(private val activity: ChatDetailActivity) : Function0<Unit> {
    override fun invoke() {
        // Without a loaded chatModel or a shopper id nothing opens.
        activity.chatModel?.shopperId?.let {
            ReportActivity.start(
                activity,
                it,
                activity.chatModel?.profileShopper?.displayName ?: ""
            )
        }
    }
}
