/*
 * Asks AdsRepository to load the detail for one ads id; invoke returns nothing.
 */
package app.repository

class AdsDetailLoadCoroutine(private val repository: AdsRepository, private val adsId: String) {
    suspend operator fun invoke() {
        repository.getAdsDetail(adsId)
    }
}
