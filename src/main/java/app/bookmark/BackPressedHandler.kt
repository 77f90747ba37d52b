/*
 * A no-argument callback that forwards to the bookmark screen's back-press handling.
 */
package app.bookmark

import com.velvenex.android.module.main.account.bookmark.BookmarkActivity

class BackPressedHandler(private val activity: BookmarkActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressed()
    }
}
