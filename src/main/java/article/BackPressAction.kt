/*
 * Adapts a no-argument callback so that invoking it runs the detail activity's back-press
 * handling.
 */
package article

import com.velvenex.android.module.main.article.ArticleDetailActivity

/** Back press */
internal class BackPressAction(private val activity: ArticleDetailActivity) : Function0<Unit> {
    override fun invoke() = activity.onBackPressed()
}
