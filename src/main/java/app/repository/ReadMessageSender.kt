/*
 * Marks a chat as read through the chat API on the IO dispatcher.
 */
package app.repository

import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.MessageErrorHandler

suspend fun sendReadMessage(chatId: String) = try {
    withContext(Dispatchers.IO) {
        RetrofitManager.chatApi.markChatRead(chatId).toBaseResult()
    }
} catch (e: Exception) {
    // Exceptions are wrapped into an error result rather than rethrown, so callers always get a
    // result back.
    withContext(Dispatchers.IO) {
        e.messageErrorWrapper()
    }
}
