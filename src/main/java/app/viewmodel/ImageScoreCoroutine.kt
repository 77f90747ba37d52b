/*
 * Fetches the image score through the misc view model's repository.
 */
package app.viewmodel

class ImageScoreCoroutine(
    private val imageScoreViewModel: MiscViewModel,
) {
    suspend fun getImageScore() = imageScoreViewModel.repository.getImageScore()
}
