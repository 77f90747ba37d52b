/*
 * Posts a pair of chat messages to one chat, request first and then secondRequest, and reports the
 * outcome as a Boolean on the repository's autoMessageStatus. Each send runs on Dispatchers.IO. A
 * thrown exception becomes an error result instead of aborting, so the second send still happens
 * when the first fails.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends two messages to the same chat one after the other, with no retry loop.
 */
class SendTwoChatMessagesCoroutine(private val repository: ChatRepository, private val chatId : String, private val request: ChatDetailRequest, private val secondRequest: ChatDetailRequest) {
    suspend operator fun invoke() {
        val response = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.chatApi.addChatMessage(
                    chatId,
                    request).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        // The second message is sent as well, but only the first result decides the status
        val secondResponse = try {
            withContext(Dispatchers.IO) {
                RetrofitManager.chatApi.addChatMessage(
                    chatId,
                    secondRequest).toBaseResult()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.IO) { e.messageErrorWrapper() }
        }
        // The status is set only after both sends have finished, and it comes from the first
        // response alone.
        if(response.error.error == Error.SUCCESS ){
            // Assigning value directly needs the main thread. After withContext returns, the
            // coroutine is back on the caller's dispatcher, so invoke has to be launched from the
            // main thread.
            repository.autoMessageStatus.value = true
        }else{
            repository.autoMessageStatus.value = false
        }
    }
}
