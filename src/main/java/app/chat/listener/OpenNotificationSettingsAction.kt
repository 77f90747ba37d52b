/*
 * Opens the system notification settings screen for this app from the chat screen.
 */
package app.chat.listener

import android.content.Context
import android.content.Intent
import android.os.Build
import kotlin.Function0
import androidx.core.app.NotificationManagerCompat
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity

class OpenNotificationSettingsAction(
    private val activity: ChatDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        val context: Context = activity
        NotificationManagerCompat.from(context)
        // Both branches use the same settings action but pass different extras: API 26 and above
        // use the "android.provider.extra.APP_PACKAGE" key, while older releases take the package
        // name and the app's uid under "app_package" and "app_uid".
        if (Build.VERSION.SDK_INT >= 26) {
            val intent =
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            context.startActivity(intent)
        } else {
            val intent2 =
                Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            intent2.putExtra("app_package", context.packageName)
            intent2.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent2)
        }
    }
}
