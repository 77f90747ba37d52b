/*
 * A no-argument callback whose every call goes to the chat list screen's updateEmptyState.
 */
package chatlist

import com.velvenex.android.module.main.chat.list.ChatListActivity

/**
 * Chat store subscriber: redraws the list and its empty state from the store after every action.
 */
class CouponListCallbacks(private val activity: ChatListActivity) : () -> Unit {
    override fun invoke() {
        activity.updateEmptyState()
    }
}
