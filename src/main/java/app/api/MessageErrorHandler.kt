/*
 * Turns an exception from a network call into a BaseResult that carries only an ErrorModel.
 * invokeSuspend picks an Error category by exception type and reports HTTP and unrecognised
 * exceptions to Crashlytics. For HTTP failures it also reads the status code and the server's JSON
 * "message" and "error_code". Errors while reading or parsing the body are swallowed.
 */
package app.api

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.squareup.moshi.JsonDataException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MessageErrorHandler constructor(
        private val exception: Exception
) {
    /**
     * For example, an HttpException with status 404 and body {"message":"Not
     * found","error_code":12} yields code "404", msgFromServer "Not found", codeFromServer 12 and
     * error HTTP_EXCEPTION.
     */
    suspend fun invokeSuspend(): BaseResult<Any?> {
        val e =
            when (exception) {
                is HttpException -> {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    Error.HTTP_EXCEPTION
                }
                is SocketTimeoutException -> {
                    Error.TIMEOUT
                }
                is JsonDataException -> {
                    Error.JSON_PAIR_FAIL
                }
                is UnknownHostException -> {
                    Error.NO_INTERNET_CONNECTION
                }
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    Error.OTHER
                }
            }
        // Non-HTTP failures have no status, so code stays an empty string.
        var code = if (exception is HttpException)
            exception.code().toString()
        else
            ""
        var message = ""

        // The error body can only be consumed once, so it is kept for both lookups
        var errorBody: String? = null
        if (exception is HttpException) {
            try {
                errorBody = exception.response()?.errorBody()?.string()
                // A missing body, or one without a string "message", ends in the empty catch and
                // leaves message empty.
                message = JSONObject(errorBody).getString("message")
            } catch (exce: Exception) {
            }
        }
        var errorCode: Int? = null
        if (exception is HttpException) {
            try {
                // Reuses the saved body; if it is absent or lacks an integer "error_code",
                // errorCode stays null.
                errorCode = JSONObject(errorBody).getInt("error_code")
            } catch (exce: Exception) {
            }
        }
        exception.printStackTrace()

        return BaseResult(
                error =
                ErrorModel(
                        code = code,
                        msgFromServer = message,
                        codeFromServer = errorCode,
                        error = e,
                )
        )

    }


}
