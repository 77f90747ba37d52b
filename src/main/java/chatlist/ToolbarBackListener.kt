/*
 * Routes the toolbar's back tap through the activity's own back handling.
 */
package chatlist

import com.velvenex.android.module.main.chat.list.ChatListActivity

/**
 * Toolbar back button: the same as the system back button.
 */
class ToolbarBackListener(private val activity: ChatListActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
