/*
 * Runs an ActionRunnable built from this SearchActivity on that activity's UI thread whenever
 * invoked.
 */
package app.home

import app.shopper.event.ActionRunnable
import com.velvenex.android.module.main.home.SearchActivity

class SearchActivityUiTask(val activity: SearchActivity) : Function0<Unit> {
    override fun invoke() {
        activity.runOnUiThread(ActionRunnable(activity))
    }
}
