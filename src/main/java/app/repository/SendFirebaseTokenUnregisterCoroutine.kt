/*
 * Unregisters the device token with the backend on the IO dispatcher, clears the firebase_send
 * flag in SecurePrefs, and hands the result's data to freeLiveData.
 */
package app.repository

import app.api.MessageErrorHandler
import app.prefs.SecurePrefs
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthRepository.sendFirebaseTokenUnregisterCoroutine(token:String) {
    var baseResult: BaseResult<FreeModel>? = null

    try {
        baseResult = withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.unregisterDeviceToken(token).toBaseResult()
        }
    } catch (e: Exception) {
        baseResult = withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }

    baseResult?.run {
        // The flag is cleared for every non-null result, whether or not the call succeeded.
        SecurePrefs.putBoolean("firebase_send", false)
        // Both branches assign the same data, so the outcome does not change what freeLiveData
        // receives.
        if(error.error == Error.SUCCESS){
            freeLiveData.value = data
        } else {
            freeLiveData.value = data

        }
    }
}
