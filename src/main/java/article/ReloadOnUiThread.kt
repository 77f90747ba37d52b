/*
 * Callback that posts HomeRefreshRunnable for the fragment to the UI thread, or does nothing when
 * the fragment is detached.
 */
package article

import app.home.HomeRefreshRunnable
import kotlin.jvm.internal.Lambda

class ReloadOnUiThread(private val fragment: ArticleListFragment) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    fragment.activity?.runOnUiThread(HomeRefreshRunnable(fragment))
  }
}
