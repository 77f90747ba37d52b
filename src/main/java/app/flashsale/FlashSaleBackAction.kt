/*
 * A callable that forwards to the activity's back handling, for use as a lambda.
 */
package app.flashsale

import com.velvenex.android.module.ads.flashSale.FlashSaleActivity

class FlashSaleBackAction(val activity: FlashSaleActivity) : () -> Unit {
    override operator fun invoke() {
        activity.onBackPressed()
    }
}
