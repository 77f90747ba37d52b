/*
 * Builds an intent for the system notification settings of this app and starts it.
 */
package chatlist

import android.content.Intent
import android.os.Build
import com.velvenex.android.module.main.chat.list.ChatListActivity

/**
 * Confirm action of the notification help dialog: opens this app's notification settings.
 */
class NotificationListener(private val activity: ChatListActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        // From API 26 the settings screen reads the package from one extra; earlier versions need
        // the package name and uid under their own keys, so both are sent.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        } else {
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        activity.startActivity(intent)
    }
}
