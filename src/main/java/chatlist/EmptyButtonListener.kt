/*
 * Click callback that starts the main screen with R.id.action_event chosen as the destination to
 * show.
 */
package chatlist

import com.velvenex.android.R
import com.velvenex.android.module.main.MainActivity
import com.velvenex.android.module.main.chat.list.ChatListActivity

/**
 * The empty list's button leads to the shopper events tab, where a chat with a shopper starts.
 */
class EmptyButtonListener(private val activity: ChatListActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.start(activity, R.id.action_event)
    }
}
