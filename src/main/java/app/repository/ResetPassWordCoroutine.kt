/*
 * Asks the backend to reset a password for the given code on the IO dispatcher, with any thrown
 * exception turned into a result by messageErrorWrapper, so both paths reach one success check.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.auth.login.ResetPassCode
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AuthRepository.resetPassWordCoroutine(code: ResetPassCode) {
    var baseResult: BaseResult<FreeModel>? = null

    try {
        baseResult = withContext(Dispatchers.IO) {
            RetrofitManager.backendApi.requestPasswordReset(code).toBaseResult()
        }
    } catch (e: Exception) {
        baseResult = withContext(Dispatchers.IO) {
            e.messageErrorWrapper()
        }
    }

    // A success posts nothing; a failure goes to errorMessage, as in the repository's other calls.
    baseResult?.run {
        // Success is judged by comparing the nested error object's code with Error.SUCCESS, and
        // any other value counts as a failure.
        if(error.error == Error.SUCCESS){
        } else {
            errorMessage.postValue(error)
        }
    }
}
