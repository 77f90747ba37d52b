/*
 * Builds a BaseResultList error result from an exception, for calls that return lists. It picks an
 * Error category by exception type and reports HTTP and unrecognised exceptions to Crashlytics.
 * For HTTP failures it reads the server's JSON "message" and "error_code" from one saved copy of
 * the error body. Any failure in reading or parsing is swallowed, so missing fields only leave
 * defaults.
 */
package app.api

import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.squareup.moshi.JsonDataException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class MessageListErrorHandler constructor(
        private val exception: Exception
) {
    suspend fun invokeSuspend(): BaseResultList<Any?> {
        val e =
            when (exception) {
                is HttpException -> {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    Error.HTTP_EXCEPTION
                }
                is SocketTimeoutException -> {
                    // Timeouts, JSON mismatches and unknown hosts only choose a category and are
                    // not sent to Crashlytics.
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
                    Error.OTHER }
            }

        var message = ""

        // The error body can only be consumed once, so it is kept for both lookups
        var errorBody: String? = null
        if (exception is HttpException) {
            try {
                errorBody = exception.response()?.errorBody()?.string()
                // If the body is absent or has no string "message", the empty catch leaves message
                // empty.
                message = JSONObject(errorBody).getString("message")
            } catch (exce: Exception) {
            }
        }
        var errorCode: Int? = null
        if (exception is HttpException) {
            try {
                // Lacking an integer "error_code" in the saved body, errorCode stays null.
                errorCode = JSONObject(errorBody).getInt("error_code")
            } catch (exce: Exception) {
            }
        }
        exception.printStackTrace()

        // No HTTP status code is passed to ErrorModel here, so only the server's message and
        // error_code go with the list result.
        return BaseResultList(
                error =
                ErrorModel(
                        msgFromServer = message,
                        codeFromServer = errorCode,
                        error = e,
                )
        )

    }


}
