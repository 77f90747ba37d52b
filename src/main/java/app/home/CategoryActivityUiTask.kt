/*
 * Runs an ActionRunnable built from this CategoryActivity on that activity's UI thread whenever
 * invoked.
 */
package app.home

import app.shopper.event.ActionRunnable
import com.velvenex.android.module.main.home.CategoryActivity

class CategoryActivityUiTask(val activity: CategoryActivity) : Function0<Unit> {
    override fun invoke() {
        activity.runOnUiThread(ActionRunnable(activity))
    }
}
