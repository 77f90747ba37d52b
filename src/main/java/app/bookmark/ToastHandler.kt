/*
 * A callback that posts a HomeRefreshRunnable for the bookmark activity onto its UI thread.
 */
package app.bookmark

import app.home.HomeRefreshRunnable
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity

class ToastHandler(private val activity: BookmarkActivity) : Function0<Unit> {
    override fun invoke() {
        activity.runOnUiThread(HomeRefreshRunnable(activity))
    }
}
