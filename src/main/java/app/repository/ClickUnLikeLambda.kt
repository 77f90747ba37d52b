/*
 * Unlikes the affiliate for adsId by running ClickUnLikeRequest on the IO dispatcher and returning
 * its BaseResult to the caller.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickUnLikeLambda(val adsId: String) {
    
    suspend operator fun invoke(): BaseResult<FreeModel> {
        return try {
            withContext(Dispatchers.IO) {
                ClickUnLikeRequest(adsId).invoke()
            }
        } catch (e: Exception) {
            // An exception becomes a BaseResult through messageErrorWrapper rather than
            // propagating.
            withContext(Dispatchers.IO) {
                e.messageErrorWrapper()
            }
        }
    }
}
