/*
 * Callback that forwards to the chat detail screen's own back handling when invoked.
 */
package app.chat.listener

import kotlin.Function0
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class BackPressAction(private val activity: ChatDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
