/*
 * Exposes the shopper activity's back press as a no-argument function value.
 */
package app.shopper

import com.velvenex.android.module.shopper.ShopperActivity

class ShopperBackHandler(val activity: ShopperActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
