/*
 * Each call builds a new HomeRefreshRunnable around the detail activity and posts it to the main
 * thread.
 */
package article

import app.home.HomeRefreshRunnable
import com.velvenex.android.module.main.article.ArticleDetailActivity

/** UI thread dispatch */
internal class UiThreadAction(private val activity: ArticleDetailActivity) : Function0<Unit> {
    override fun invoke() {
        val b1 = HomeRefreshRunnable(activity)
        activity.runOnUiThread(b1)
    }
}
