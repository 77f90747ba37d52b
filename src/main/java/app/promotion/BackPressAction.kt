/*
 * Zero-argument callback that calls onBackPressed on the held promotion detail activity, so
 * whoever holds it can trigger back navigation.
 */
package app.promotion

import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import kotlin.jvm.internal.Lambda

class BackPressAction : Lambda <  kotlin.Unit >, Function0 <  kotlin.Unit >  {
    val activity: PromotionDetailActivity

    constructor( activity: PromotionDetailActivity ) : super(
        0
    ) {
        this.activity = activity
    }

    override fun  invoke(): Unit {
        return this.activity.onBackPressed()
    }
}
