/*
 * Opens the flash sale screen with the host fragment's context.
 */
package app.home

import com.velvenex.android.module.ads.flashSale.FlashSaleActivity

class FlashSaleLauncher(private val homeFragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        FlashSaleActivity.start(homeFragment.requireContext())
    }
}
