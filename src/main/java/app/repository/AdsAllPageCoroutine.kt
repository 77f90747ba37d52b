/*
 * Forwards the page model unchanged to AdsRepository.getAdsAll; invoke itself returns nothing.
 */
package app.repository

import com.velvenex.android.model.base.NextPageModel

class AdsAllPageCoroutine(private val repository: AdsRepository, private val model: NextPageModel) {
    suspend operator fun invoke() {
        repository.getAdsAll(model)
    }
}
