/*
 * Groups the click handlers for the events tab's top bar. Each handler holds its EventFragment and
 * acts on it when tapped: the chat badge checks the stored login state, and the logo works on the
 * fragment's event list.
 */
package app.shopper.event

import android.content.Intent
import android.view.View
import app.prefs.SecurePrefs
import app.ui.widget.scheduleRecyclerRefresh
import com.velvenex.android.module.main.chat.list.ChatListActivity

/**
 * Click handlers of the events tab's top bar.
 */
internal class EventsClickListener {

    /**
     * The chat badge opens the chat list; signed-out and anonymous users are asked to log in.
     */
    class ChatClickListener(private val fragment: EventFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            // A missing or empty stored token, or a user_type of "type_anonymous", counts as not
            // logged in; only other users reach the chat list.
            if (SecurePrefs.getString("token").isNullOrEmpty() ||
                SecurePrefs.getString("user_type") == "type_anonymous"
            ) {
                fragment.showLoginDialog()
            } else {
                fragment.startActivity(Intent(fragment.requireContext(), ChatListActivity::class.java))
            }
        }
    }

    /**
     * The logo scrolls the event list back to its top.
     */
    class LogoClickListener(private val fragment: EventFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.binding.recycleViewEvent.scheduleRecyclerRefresh()
        }
    }
}
