/*
 * Forwards the page model to AdsRepository.getAdsFlashSaleSpecial, which performs the flash-sale
 * special load.
 */
package app.repository

import com.velvenex.android.model.base.NextPageModel

class FlashSaleSpecialLoadCoroutine(
    private val repository: AdsRepository,
    private val model: NextPageModel
) {
    suspend operator fun invoke() {
        repository.getAdsFlashSaleSpecial(model)
    }
}
