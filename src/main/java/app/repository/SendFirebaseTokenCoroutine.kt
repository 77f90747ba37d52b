/*
 * Registers the device token with the backend on the IO dispatcher, then records in SecurePrefs
 * that it was sent.
 */
package app.repository

import app.api.MessageErrorHandler
import app.prefs.SecurePrefs
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthRepository.sendFirebaseTokenCoroutine(token:String) {
    var baseResult: BaseResult<FreeModel>? = null

    try {
        baseResult = withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.registerDeviceToken(token).toBaseResult()
        }
    } catch (e: Exception) {
        baseResult = withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }

    baseResult?.run {
        // The flag is set for any non-null result, including one built by messageErrorWrapper from
        // an exception, since error is not checked here.
        SecurePrefs.putBoolean("firebase_send", true)

    }
}
