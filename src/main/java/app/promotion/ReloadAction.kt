/*
 * Zero-argument callback that hands an ActionRunnable built around the activity to runOnUiThread,
 * so the work runs on the main thread whichever thread invokes it.
 */
package app.promotion

import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import app.shopper.event.ActionRunnable
import kotlin.jvm.internal.Lambda

class ReloadAction : Lambda <  kotlin.Unit >, Function0 <  kotlin.Unit >  {

    val activity: PromotionDetailActivity

    constructor( activity: PromotionDetailActivity ) : super(
        0
    ) {
        this.activity = activity
    }

    override fun  invoke(): Unit {
        return this.activity.runOnUiThread(ActionRunnable(this.activity)) ;
    }
}
