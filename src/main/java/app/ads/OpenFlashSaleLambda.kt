/*
 * Opens the flash-sale screen using the fragment's context; requireContext throws if the fragment
 * is detached.
 */
package app.ads

import com.velvenex.android.module.ads.flashSale.FlashSaleActivity

class OpenFlashSaleLambda(private val fragment: AdsListFragment) : Function0<Unit> {

    override operator fun invoke() {
        FlashSaleActivity.start(fragment.requireContext())
    }
}
