/*
 * Hands the page model and the flash-sale menu entry to AdsRepository.getAdsFlashSaleTime, which
 * does the load; invoke itself returns nothing.
 */
package app.repository

import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.base.NextPageModel

class FlashSaleTimeLoadCoroutine(private val repository: AdsRepository, private val model: NextPageModel, private val flashSaleMenu: MenuFlashSaleModel) {
    suspend operator fun invoke() {
        repository.getAdsFlashSaleTime(model, flashSaleMenu)
    }
}
