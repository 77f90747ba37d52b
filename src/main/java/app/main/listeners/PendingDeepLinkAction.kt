/*
 * Reads the stored link, removes it, then opens it in NotificationSelectActivity as the intent's
 * data; a missing or empty link makes the run do nothing.
 */
package app.main.listeners

import android.content.Intent
import android.net.Uri
import app.prefs.DefaultPrefs
import com.velvenex.android.module.NotificationSelectActivity
import com.velvenex.android.module.main.MainActivity

/**
 * Opens the deep link that DeepLinkActivity stored while the user was logged out. The stored link
 * is cleared first, so it is opened once.
 */
class PendingDeepLinkAction(private val activity: MainActivity) : Runnable {
    override fun run() {
        val link = DefaultPrefs.prefs.getString("key_deep_link", "")
        if (link.isNullOrEmpty()) return
        // A null value removes the key. apply writes in the background, but the in-memory
        // preferences drop it at once, so a second run right after finds nothing.
        DefaultPrefs.prefs.edit().putString("key_deep_link", null).apply()
        val intent = Intent(activity, NotificationSelectActivity::class.java)
        intent.data = Uri.parse(link)
        activity.startActivity(intent)
    }
}
