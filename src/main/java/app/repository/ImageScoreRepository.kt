/*
 * Fetches the points guide from the backend on the IO dispatcher and publishes it through two
 * LiveData holders: the score list on success and an error model otherwise. The catch maps
 * exceptions to the same result shape, so both outcomes reach one status check.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.MessageListErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.user.score.ScoreModel
import com.velvenex.android.model.user.score.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageScoreRepository {
    /**
     * Both holders are filled with postValue because the updates run on an IO thread.
     */
    val scoreList = MutableLiveData<List<ScoreModel>>()
    val errorData = MutableLiveData<ErrorModel>()
    suspend fun getImageScore() {
        withContext(Dispatchers.IO) {
            val imageScore = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getPointsGuide().toBaseResultList()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.IO) { e.messageListError() }
            }
            // Success is judged only by the error code, and the data is then posted unchanged.
            if (imageScore.error.error == Error.SUCCESS) {
                scoreList.postValue(imageScore.data)
            } else {
                // On failure the error carries a retry action that reloads the scores
                imageScore.error.errorCall = {
                    getImageScore()
                }
                errorData.postValue(imageScore.error)
            }
        }
    }
}
